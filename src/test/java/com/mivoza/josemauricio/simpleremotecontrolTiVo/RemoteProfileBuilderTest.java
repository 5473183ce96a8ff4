/*
 * Feeds code strings to RemoteProfileBuilder, first one at a time through parseSignal and then as
 * FunctionEntry lists through the generic, basic and climate profile builders. Each test checks
 * the carrier, the pattern kind and the pattern values, or which ButtonMap slot a function fills.
 * The entry helper builds each FunctionEntry from a function name and its code string.
 */
package com.mivoza.josemauricio.simpleremotecontrolTiVo;

import com.infrared.core.codes.IrCode;

import org.junit.Test;

import java.util.Vector;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** parseSignal reads both code forms, and a bad code costs only its own key. */
public class RemoteProfileBuilderTest {

    @Test
    public void prontoCodesAreCycleCountsAtTheCarrierOfTheFrequencyWord() {
        // With a first word of 0000 the pattern is in cycles and its words are read as hex, so
        // 0015 0040 0015 05F7 become 21, 64, 21, 1527; the word 006D gives a carrier of 38028.
        IrCode code = RemoteProfileBuilder.parseSignal("0000 006D 0000 0002 0015 0040 0015 05F7", 0);
        assertEquals(com.infrared.core.codes.PatternType.Cycles, code.getType());
        assertEquals(38028, code.getCarrier());
        assertArrayEquals(new int[]{21, 64, 21, 1527}, code.getPattern());
    }

    @Test
    public void otherTypeWordsReadDecimalIntervals() {
        // With a first word of 0100 the pattern words are read as decimal intervals, and 0067
        // gives a carrier of 40244.
        IrCode code = RemoteProfileBuilder.parseSignal("0100 0067 0000 0001 560 1690", 0);
        assertEquals(com.infrared.core.codes.PatternType.Intervals, code.getType());
        assertEquals(40244, code.getCarrier());
        assertArrayEquals(new int[]{560, 1690}, code.getPattern());
    }

    @Test
    public void brand1177SendsThePatternThreeTimes() {
        IrCode code = RemoteProfileBuilder.parseSignal("0100 006D 0000 0001 560 1690", 1177);
        assertArrayEquals(new int[]{560, 1690, 560, 1690, 560, 1690}, code.getPattern());
    }

    @Test
    public void aBadCodeSkipsOnlyItsKey() {
        Vector<FunctionEntry> entries = new Vector<>();
        entries.add(entry("VOLUME UP", "0100 006D 0000 0001 560 1690"));
        // 56A is not decimal, so this entry fails to parse. Only its channel up slot stays null,
        // and the entries on either side of it are still filled.
        entries.add(entry("CHANNEL UP", "0100 006D 0000 0001 56A 1690"));
        entries.add(entry("MUTE TOGGLE", "0100 006D 0000 0001 560 560"));
        ButtonMap keys = new RemoteProfileBuilder().buildGenericProfile(entries, 0);
        assertArrayEquals(new int[]{560, 1690}, keys.getVolumeUp().getPattern());
        assertNull(keys.getChannelUp());
        assertArrayEquals(new int[]{560, 560}, keys.getMute().getPattern());
    }

    @Test
    public void aPlayersMenuDvrFillsTheEmptyListSlotAndPowerStaysOnItsOwnKey() {
        Vector<FunctionEntry> entries = new Vector<>();
        entries.add(entry("POWER TOGGLE", "0100 006D 0000 0001 100 200"));
        entries.add(entry("MENU DVR", "0100 006D 0000 0001 300 400"));
        ButtonMap keys = new RemoteProfileBuilder().buildBasicProfile(entries, 0);
        assertArrayEquals(new int[]{300, 400}, keys.getList().getPattern());
        assertArrayEquals(new int[]{100, 200}, keys.getPowerToggle().getPattern());
    }

    @Test
    public void aClimatesTemperatureUpFillsTheChannelUpSlot() {
        Vector<FunctionEntry> entries = new Vector<>();
        entries.add(entry("TEMPERATURE UP", "0100 006D 0000 0001 100 200"));
        ButtonMap keys = new RemoteProfileBuilder().buildClimateProfile(entries, 0);
        assertArrayEquals(new int[]{100, 200}, keys.getChannelUp().getPattern());
        // TEMPERATURE UP lands in channelUp and adds no key binding.
        assertEquals(0, keys.getKeyBindings().size());
    }

    private static FunctionEntry entry(String name, String code) {
        FunctionEntry entry = new FunctionEntry();
        entry.setFunctionName(name);
        entry.setHexCodes(code);
        return entry;
    }
}
