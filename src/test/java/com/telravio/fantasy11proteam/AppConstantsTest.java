/*
 * Checks convertTocapString on lowercase words and on a double space before an all-caps word.
 */
package com.telravio.fantasy11proteam;

import static org.junit.Assert.assertEquals;

import com.telravio.fantasy11proteam.data.AppConstantsfantasy;

import org.junit.Test;

public class AppConstantsTest {

    @Test
    public void everyWordStartsWithACapitalAndTheRestStays() {
        assertEquals("Chennai Super Kings", AppConstantsfantasy.convertTocapString("chennai super kings"));
        // A space after a space starts a word, so both spaces stay and DHONI keeps its capitals.
        assertEquals("Ms  DHONI", AppConstantsfantasy.convertTocapString("ms  DHONI"));
    }
}
