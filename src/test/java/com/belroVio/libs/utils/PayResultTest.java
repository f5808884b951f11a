/*
 * Checks that PayResult splits a reply of the form resultStatus={..};memo={..};result={..} into
 * its status and result, and that a null reply gives a null status.
 */
package com.belroVio.libs.utils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class PayResultTest {

    @Test
    public void readsStatusAndResult() {
        // The semicolon inside the result's JSON must not end the result field.
        PayResult paid = new PayResult("resultStatus={9000};memo={};result={{\"out_trade_no\":\"SI1;2\"}}");
        assertEquals("9000", paid.getResultStatus());
        assertEquals("{\"out_trade_no\":\"SI1;2\"}", paid.getResult());

        PayResult cancelled = new PayResult("resultStatus={6001};memo={用户中途取消};result={}");
        assertEquals("6001", cancelled.getResultStatus());
        // An empty result={} reads back as an empty string.
        assertEquals("", cancelled.getResult());

        assertNull(new PayResult(null).getResultStatus());
    }
}
