/*
 * Checks that getChannelListNoZero drops channels flagged as zero channels and null slots, keeps
 * the rest in input order, and gives an empty list for a null list.
 */
package com.dallatia.camviewplus.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dallatia.camviewplus.model.ChannelModel;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.utils.ChannelUtils;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The channels a screen lists: the zero channel and empty slots are left out, in order. */
@RunWith(RobolectricTestRunner.class)
public class ChannelUtilsTest {

    /**
     * Builds a channel from a model with only its number set; isZeroChannel keeps its default.
     */
    private static RSChannel channel(int no) {
        ChannelModel model = new ChannelModel();
        model.setChannelNO(no);
        return new RSChannel(model);
    }

    @Test
    public void zeroChannelAndEmptySlotsAreLeftOut() {
        RSChannel ch1 = channel(0);
        // Marked zero by the flag, not by its number: this one has number 1 while the kept first
        // channel has number 0.
        RSChannel zero = channel(1);
        zero.isZeroChannel.set(true);
        RSChannel ch3 = channel(2);
        List<RSChannel> listed = ChannelUtils.getChannelListNoZero(Arrays.asList(ch1, zero, null, ch3));
        assertEquals(Arrays.asList(ch1, ch3), listed);
        // The cast picks the List overload of getChannelListNoZero for a null argument.
        assertTrue(ChannelUtils.getChannelListNoZero((List<RSChannel>) null).isEmpty());
    }
}
