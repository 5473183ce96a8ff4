/*
 * Turns a list of named infrared functions into a ButtonMap, with one build method per profile
 * kind. Each build method walks the entries in order and matches each function name against its
 * own fixed set of names. For a matched name it decodes the entry's hex text through parseSignal
 * and stores the resulting IrCode in a dedicated ButtonMap slot. Unmatched names, and in some
 * profiles INPUT SCROLL as well, are appended as named KeyBindings unless that name is already
 * bound. parseSignal derives the carrier and pulse pattern from the text, while the caller's
 * carrierFrequency only decides whether the pattern is tripled. An exception while handling one
 * entry is swallowed, so that entry is dropped and the loop moves on.
 */
package com.mivoza.josemauricio.simpleremotecontrolTiVo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Holds no fields. Each build method creates, fills and returns its own ButtonMap, and the parsing
 * helper is static, so calls share no state through this class.
 */
public class RemoteProfileBuilder {

    // Parses a space-separated IR code: type word, frequency word, two length words, then the pattern words.
    public static com.infrared.core.codes.IrCode parseSignal(String hex, int carrierFrequency) {
        // The words are copied into an ArrayList because the list from Arrays.asList has a fixed
        // size, and the remove(0) calls below would throw UnsupportedOperationException on it. The
        // split is on a single space, so two spaces in a row yield an empty word, and parsing that
        // empty word later throws.
        List hexPatternList = new ArrayList(Arrays.asList(hex.split(" ")));
        // The type word is read as hex and removed, so the next remove(0) returns the frequency
        // word. Only a value of zero, such as "0000", selects cycle mode. Any other value, such as
        // "0100", selects interval mode.
        boolean cycleBased = Integer.parseInt((String) hexPatternList.remove(0), 16) == 0;
        String freq = (String) hexPatternList.remove(0);
        // The frequency word is parsed as hex, so "006D" becomes 109.
        int intFreq = Integer.parseInt(freq, 16);
        // Example: 109 * 0.241246 = 26.295814.
        double dFreq = intFreq * 0.241246;
        // Example: 1E06 / 26.295814 gives about 38028.87. A frequency word of zero makes dFreq
        // 0.0, and this division then yields positive infinity rather than throwing.
        double dCarrier = 1E06 / dFreq;
        // The cast truncates toward zero, so 38028.87 becomes 38028. An infinite dCarrier is cast
        // to Integer.MAX_VALUE.
        int carrier = (int) dCarrier;
        // The two length words are discarded unread. The pattern length therefore comes only from
        // how many words remain, and a count in these words that disagrees with it has no effect.
        hexPatternList.remove(0);
        hexPatternList.remove(0);
        String[] hexPattern;

        // Both branches rewrite each remaining word as a plain decimal string, so the join and
        // split below see one uniform format. The type word decides the number base used to read
        // them.
        if (cycleBased) {
            for (int i = 0; i < hexPatternList.size(); i++) {
                // Cycle mode reads each word as hex. For example "0156" becomes "342", "00AB"
                // becomes "171", "0015" becomes "21" and "0040" becomes "64".
                hexPatternList.set(i, Integer.toString(Integer.parseInt((String) hexPatternList.get(i), 16)));
            }
        } else {
            for (int i = 0; i < hexPatternList.size(); i++) {
                // Interval mode reads each word in base 10, so "9000" stays "9000" and "0045"
                // becomes "45". A word containing hex letters, such as "00AB", throws
                // NumberFormatException here and drops the whole entry.
                hexPatternList.set(i, Integer.toString(Integer.parseInt((String) hexPatternList.get(i))));
            }
        }

        // The iterator feeds the join loop below, which consumes every remaining pattern word in
        // order.
        Iterator iterator = hexPatternList.iterator();

        String finalPattern;

        // Each pass appends the next word and a comma inside the update clause. Four words give
        // "342,171,21,64," with a trailing comma.
        for (finalPattern = ""; iterator.hasNext(); finalPattern = finalPattern + iterator.next() + ",") {
            // The body is empty because all the work happens in the loop header.
            ;
        }

        // String.split drops trailing empty strings, so the trailing comma adds no element and
        // "342,171,21,64," yields four values. With no pattern words the string stays empty, split
        // returns a single empty element, and the parse below throws NumberFormatException.
        hexPattern = finalPattern.split(",");
        int[] pattern;
        int k;
        // Only an exact match with 1177 takes this branch. Every other value, including zero and
        // negatives, takes the single-copy branch. In both branches the carrier stays the value
        // computed from the frequency word.
        if (carrierFrequency == 1177) {

            // This mode sends the pattern three times in a row.
            pattern = new int[hexPattern.length * 3];

            // The modulo wraps the index back to the start of the decoded values. With the four
            // values above, pattern has 12 entries and pattern[5] reads hexPattern[1], which is
            // 171.
            for (k = 0; k < pattern.length; ++k) {
                pattern[k] = Integer.parseInt(hexPattern[k % hexPattern.length]);
            }
        } else {

            // The array is sized exactly to the number of decoded words, so pattern.length equals
            // hexPattern.length.
            pattern = new int[hexPattern.length];


            for (k = 0; k < pattern.length; ++k) {
                // Copies one to one, turning each decimal string back into an int.
                pattern[k] = Integer.parseInt(hexPattern[k]);
            }
        }


        // The PatternType is the only difference between the two constructions. It follows the
        // flag read from the type word, while carrier and pattern are passed the same way in both.
        return cycleBased ? new com.infrared.core.codes.IrCode(com.infrared.core.codes.PatternType.Cycles, carrier, pattern) : new com.infrared.core.codes.IrCode(com.infrared.core.codes.PatternType.Intervals, carrier, pattern);
    }

    // Known keys are stored directly; only INPUT SCROLL and unknown names are also kept as named bindings.
    public ButtonMap buildGenericProfile(Vector<FunctionEntry> entries, int carrierFrequency) {

        ButtonMap keyMap = new ButtonMap();


        // Reads entries by index and never changes the Vector. An empty Vector returns a ButtonMap
        // that no loop pass has touched.
        for (int i = 0; i < entries.size(); ++i) {

            // The try wraps the whole entry, so one failure drops only that entry. A null function
            // name also fails here, because a switch on a null String throws NullPointerException.
            try {

                // The String switch matches by exact, case-sensitive equality. A name such as
                // "Power Toggle" or one with a trailing space matches no case and ends up as a
                // named binding.
                switch (entries.get(i).getFunctionName()) {

                    // Three names write the same shortcut slot. If a list holds two of them, the
                    // entry that comes later overwrites the earlier one's code.
                    case "ACTIVE":
                        keyMap.setShortcut(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        // This continue targets the enclosing for loop, not the switch. Replacing
                        // it with break would let the entry fall into the binding code and also be
                        // stored as a named binding.
                        continue;
                    case "OITV":
                        keyMap.setShortcut(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "SKY":
                        keyMap.setShortcut(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    // Each power name has its own slot, so a list with both POWER TOGGLE and POWER
                    // ON fills both slots independently.
                    case "POWER TOGGLE":
                        keyMap.setPowerToggle(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "POWER ON":
                        keyMap.setPowerOn(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "POWER OFF":
                        keyMap.setPowerOff(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "GUIDE":
                        keyMap.setGuide(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "INFO":
                        keyMap.setInfo(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "EXIT":
                        keyMap.setExit(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "CURSOR DOWN":
                        keyMap.setCursorDown(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "CURSOR ENTER":
                        keyMap.setCursorEnter(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "CURSOR LEFT":
                        keyMap.setCursorLeft(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "CURSOR RIGHT":
                        keyMap.setCursorRight(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "CURSOR UP":
                        keyMap.setCursorUp(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "CHANNEL DOWN":
                        keyMap.setChannelDown(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "CHANNEL UP":
                        keyMap.setChannelUp(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "VOLUME UP":
                        keyMap.setVolumeUp(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "VOLUME DOWN":
                        keyMap.setVolumeDown(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "FUNCTION BLUE":
                        keyMap.setFunctionBlue(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "FUNCTION GREEN":
                        keyMap.setFunctionGreen(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "FUNCTION RED":
                        keyMap.setFunctionRed(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "FUNCTION YELLOW":
                        keyMap.setFunctionYellow(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "PLAY":
                        keyMap.setPlay(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "PAUSE":
                        keyMap.setPause(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "REVERSE":
                        keyMap.setReverse(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "FORWARD":
                        keyMap.setForward(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "RECORD":
                        keyMap.setRecord(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "STOP":
                        keyMap.setStop(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "DIGIT 0":
                        keyMap.setDigit0(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "DIGIT 1":
                        keyMap.setDigit1(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "DIGIT 2":
                        keyMap.setDigit2(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "DIGIT 3":
                        keyMap.setDigit3(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "DIGIT 4":
                        keyMap.setDigit4(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "DIGIT 5":
                        keyMap.setDigit5(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "DIGIT 6":
                        keyMap.setDigit6(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "DIGIT 7":
                        keyMap.setDigit7(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "DIGIT 8":
                        keyMap.setDigit8(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "DIGIT 9":
                        keyMap.setDigit9(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "PREVIOUS CHANNEL":
                        keyMap.setPreviousChannel(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    // MUTE TOGGLE and MUTE both write the mute slot. Whichever appears later in
                    // the list wins.
                    case "MUTE TOGGLE":
                        keyMap.setMute(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "MUTE":
                        keyMap.setMute(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "MENU MAIN":
                        keyMap.setMenu(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "LIST":
                        keyMap.setList(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    // MENU DVR writes the list slot only while getList() returns null. If LIST
                    // came earlier and its code was stored, MENU DVR is skipped. If LIST comes
                    // later, its unconditional setList replaces the MENU DVR code, so LIST takes
                    // precedence in either order.
                    case "MENU DVR":
                        if (keyMap.getList() == null) {
                            keyMap.setList(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        }
                        continue;
                    // With no continue, this case drops out of the switch once the slot is set.
                    // The binding code below then runs, so this entry's text is parsed a second
                    // time for the KeyBinding.
                    case "INPUT SCROLL":
                        keyMap.setInputScroll(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                }

                // Deduplicates by name with a linear scan of the existing bindings. The first
                // entry with a given name keeps the binding, and later entries with the same name
                // are silently ignored rather than replacing it.
                boolean bindingFound = false;

                for (int j = 0; j < keyMap.getKeyBindings().size(); ++j) {
                    // The comparison uses exact equals against the raw entry name, so the same
                    // rules as the switch apply: case and spacing must match.
                    if (((KeyBinding) keyMap.getKeyBindings().get(j)).getName().equals(entries.get(i).getFunctionName())) {
                        bindingFound = true;
                        break;
                    }
                }

                // setCommand runs before add, so if parseSignal throws on this text, the
                // half-built KeyBinding is never added to the list.
                if (bindingFound == false) {
                    KeyBinding kb = new KeyBinding();
                    kb.setCommand(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                    kb.setName(entries.get(i).getFunctionName());
                    // New bindings are appended, so the binding list follows the order in which
                    // distinct names first appeared in the entries.
                    keyMap.getKeyBindings().add(kb);
                }
            } catch (Exception ignored) {
            }
        }

        // The map is returned even when every entry failed to parse.
        return keyMap;
    }

    /**
     * Uses the same continue-then-fall-through flow as buildGenericProfile, with a single shortcut
     * name and no plain MUTE case. Names without a case, and INPUT SCROLL, reach the binding code
     * after the switch.
     */
    public ButtonMap buildNetflixProfile(Vector<FunctionEntry> entries, int carrierFrequency) {
        ButtonMap keyMap = new ButtonMap();

        // Entries are processed in list order, so a later entry for the same slot overwrites an
        // earlier one.
        for (int i = 0; i < entries.size(); ++i) {
            try {
                // The match is exact and case-sensitive. A null name throws inside the try and is
                // skipped.
                switch (entries.get(i).getFunctionName()) {
                    // This profile has only one name that feeds the shortcut slot.
                    case "NETFLIX":
                        keyMap.setShortcut(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        // continue skips the binding code for every recognized name except INPUT
                        // SCROLL.
                        continue;
                    case "POWER TOGGLE":
                        keyMap.setPowerToggle(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "POWER ON":
                        keyMap.setPowerOn(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "POWER OFF":
                        keyMap.setPowerOff(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "GUIDE":
                        keyMap.setGuide(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "INFO":
                        keyMap.setInfo(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "EXIT":
                        keyMap.setExit(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "CURSOR DOWN":
                        keyMap.setCursorDown(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "CURSOR ENTER":
                        keyMap.setCursorEnter(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "CURSOR LEFT":
                        keyMap.setCursorLeft(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "CURSOR RIGHT":
                        keyMap.setCursorRight(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "CURSOR UP":
                        keyMap.setCursorUp(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "CHANNEL DOWN":
                        keyMap.setChannelDown(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "CHANNEL UP":
                        keyMap.setChannelUp(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "VOLUME UP":
                        keyMap.setVolumeUp(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "VOLUME DOWN":
                        keyMap.setVolumeDown(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "FUNCTION BLUE":
                        keyMap.setFunctionBlue(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "FUNCTION GREEN":
                        keyMap.setFunctionGreen(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "FUNCTION RED":
                        keyMap.setFunctionRed(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "FUNCTION YELLOW":
                        keyMap.setFunctionYellow(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "PLAY":
                        keyMap.setPlay(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "PAUSE":
                        keyMap.setPause(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "REVERSE":
                        keyMap.setReverse(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "FORWARD":
                        keyMap.setForward(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "RECORD":
                        keyMap.setRecord(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "STOP":
                        keyMap.setStop(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "DIGIT 0":
                        keyMap.setDigit0(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "DIGIT 1":
                        keyMap.setDigit1(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "DIGIT 2":
                        keyMap.setDigit2(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "DIGIT 3":
                        keyMap.setDigit3(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "DIGIT 4":
                        keyMap.setDigit4(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "DIGIT 5":
                        keyMap.setDigit5(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "DIGIT 6":
                        keyMap.setDigit6(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "DIGIT 7":
                        keyMap.setDigit7(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "DIGIT 8":
                        keyMap.setDigit8(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "DIGIT 9":
                        keyMap.setDigit9(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "PREVIOUS CHANNEL":
                        keyMap.setPreviousChannel(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    // Only MUTE TOGGLE fills the mute slot here. An entry named plain MUTE has no
                    // case and becomes a named binding.
                    case "MUTE TOGGLE":
                        keyMap.setMute(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "MENU MAIN":
                        keyMap.setMenu(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "LIST":
                        keyMap.setList(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    // As in the generic profile, MENU DVR fills the list slot only while getList()
                    // returns null, so LIST overrides it whichever comes first.
                    case "MENU DVR":
                        if (keyMap.getList() == null) {
                            keyMap.setList(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        }
                        continue;
                    // Falls out of the switch, so INPUT SCROLL is both stored in its slot and
                    // offered as a named binding, and its text is parsed twice.
                    case "INPUT SCROLL":
                        keyMap.setInputScroll(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                }

                // Only the first entry with a given name is kept as a binding, and later
                // duplicates are dropped.
                boolean bindingFound = false;

                for (int j = 0; j < keyMap.getKeyBindings().size(); ++j) {
                    if (((KeyBinding) keyMap.getKeyBindings().get(j)).getName().equals(entries.get(i).getFunctionName())) {
                        bindingFound = true;
                        break;
                    }
                }

                // The parse runs before add, so a parse failure leaves the binding list unchanged.
                if (bindingFound == false) {
                    KeyBinding kb = new KeyBinding();
                    kb.setCommand(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                    kb.setName(entries.get(i).getFunctionName());
                    keyMap.getKeyBindings().add(kb);
                }
            } catch (Exception ignored) {
            }
        }

        // Returns the filled map. Slots whose names never appeared, or whose entries all failed,
        // were never set by this method.
        return keyMap;
    }

    /**
     * Uses break with a default branch, so only names without a case reach the binding code.
     * CHANNEL UP, CHANNEL DOWN, PREVIOUS CHANNEL, INPUT SCROLL and shortcut names have no case
     * here. They are therefore kept only as named bindings and never fill their ButtonMap slots.
     */
    public ButtonMap buildBasicProfile(Vector<FunctionEntry> entries, int carrierFrequency) {

        ButtonMap keyMap = new ButtonMap();

        // Entries are handled in order, so a later entry for the same slot replaces the earlier
        // code.
        for (int i = 0; i < entries.size(); ++i) {

            try {

                // Exact, case-sensitive matching on the function name. A null name throws
                // NullPointerException, and the catch below drops the entry.
                switch (entries.get(i).getFunctionName()) {
                    case "POWER TOGGLE":
                        keyMap.setPowerToggle(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        // break leaves the switch, and since nothing follows the switch inside the
                        // try, the loop goes straight to the next entry without touching the
                        // bindings.
                        break;
                    case "POWER ON":
                        keyMap.setPowerOn(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "POWER OFF":
                        keyMap.setPowerOff(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "GUIDE":
                        keyMap.setGuide(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "INFO":
                        keyMap.setInfo(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "EXIT":
                        keyMap.setExit(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "CURSOR DOWN":
                        keyMap.setCursorDown(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "CURSOR ENTER":
                        keyMap.setCursorEnter(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "CURSOR LEFT":
                        keyMap.setCursorLeft(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "CURSOR RIGHT":
                        keyMap.setCursorRight(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "CURSOR UP":
                        keyMap.setCursorUp(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "VOLUME UP":
                        keyMap.setVolumeUp(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "VOLUME DOWN":
                        keyMap.setVolumeDown(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "FUNCTION BLUE":
                        keyMap.setFunctionBlue(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "FUNCTION GREEN":
                        keyMap.setFunctionGreen(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "FUNCTION RED":
                        keyMap.setFunctionRed(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "FUNCTION YELLOW":
                        keyMap.setFunctionYellow(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "PLAY":
                        keyMap.setPlay(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "PAUSE":
                        keyMap.setPause(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "REVERSE":
                        keyMap.setReverse(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "FORWARD":
                        keyMap.setForward(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "RECORD":
                        keyMap.setRecord(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "STOP":
                        keyMap.setStop(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "DIGIT 0":
                        keyMap.setDigit0(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "DIGIT 1":
                        keyMap.setDigit1(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "DIGIT 2":
                        keyMap.setDigit2(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "DIGIT 3":
                        keyMap.setDigit3(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "DIGIT 4":
                        keyMap.setDigit4(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "DIGIT 5":
                        keyMap.setDigit5(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "DIGIT 6":
                        keyMap.setDigit6(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "DIGIT 7":
                        keyMap.setDigit7(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "DIGIT 8":
                        keyMap.setDigit8(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "DIGIT 9":
                        keyMap.setDigit9(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    // Plain MUTE has no case in this profile and becomes a named binding.
                    case "MUTE TOGGLE":
                        keyMap.setMute(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "MENU MAIN":
                        keyMap.setMenu(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "LIST":
                        keyMap.setList(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    // Fills the list slot only while getList() returns null, so an earlier LIST
                    // keeps its code and a later LIST replaces this one.
                    case "MENU DVR":
                        if (keyMap.getList() == null) {
                            keyMap.setList(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        }
                        break;
                    // Reached only for names with no case above. This is the sole path into the
                    // binding list in this profile.
                    default:

                        // The linear scan makes the first entry with a name win. Repeats of that
                        // name are skipped without being parsed.
                        boolean bindingFound = false;

                        for (int j = 0; j < keyMap.getKeyBindings().size(); ++j) {
                            if (((KeyBinding) keyMap.getKeyBindings().get(j)).getName().equals(entries.get(i).getFunctionName())) {
                                bindingFound = true;
                                break;
                            }
                        }

                        // setCommand is called before add, so an entry whose text fails to parse
                        // never leaves a KeyBinding behind.
                        if (bindingFound == false) {
                            KeyBinding kb = new KeyBinding();
                            kb.setCommand(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                            kb.setName(entries.get(i).getFunctionName());
                            keyMap.getKeyBindings().add(kb);
                        }
                }
            } catch (Exception ignored) {

            }
        }

        // Returns the map, which may have no slots set if no entry matched and parsed.
        return keyMap;
    }

    /**
     * Mixes the two styles. Recognized names end in continue and skip the bindings, while INPUT
     * SCROLL ends in break and so still reaches the binding code after the switch, as do names
     * without a case. There are no CHANNEL UP, CHANNEL DOWN, PREVIOUS CHANNEL or shortcut cases,
     * so those names become named bindings only.
     */
    public ButtonMap buildCableProfile(Vector<FunctionEntry> entries, int carrierFrequency) {

        ButtonMap keyMap = new ButtonMap();

        // Processes entries in list order, and later entries overwrite earlier ones in the same
        // slot.
        for (int i = 0; i < entries.size(); ++i) {

            try {

                // The switch on a null name throws inside the try, so such an entry is skipped.
                switch (entries.get(i).getFunctionName()) {

                    case "POWER TOGGLE":
                        keyMap.setPowerToggle(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        // continue moves to the next entry and bypasses the binding code that
                        // follows the switch.
                        continue;
                    case "POWER ON":
                        keyMap.setPowerOn(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "POWER OFF":
                        keyMap.setPowerOff(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "GUIDE":
                        keyMap.setGuide(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "INFO":
                        keyMap.setInfo(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "EXIT":
                        keyMap.setExit(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "CURSOR DOWN":
                        keyMap.setCursorDown(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "CURSOR ENTER":
                        keyMap.setCursorEnter(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "CURSOR LEFT":
                        keyMap.setCursorLeft(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "CURSOR RIGHT":
                        keyMap.setCursorRight(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "CURSOR UP":
                        keyMap.setCursorUp(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "VOLUME UP":
                        keyMap.setVolumeUp(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "VOLUME DOWN":
                        keyMap.setVolumeDown(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "FUNCTION BLUE":
                        keyMap.setFunctionBlue(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "FUNCTION GREEN":
                        keyMap.setFunctionGreen(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "FUNCTION RED":
                        keyMap.setFunctionRed(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "FUNCTION YELLOW":
                        keyMap.setFunctionYellow(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "PLAY":
                        keyMap.setPlay(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "PAUSE":
                        keyMap.setPause(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "REVERSE":
                        keyMap.setReverse(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "FORWARD":
                        keyMap.setForward(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "RECORD":
                        keyMap.setRecord(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "STOP":
                        keyMap.setStop(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "DIGIT 0":
                        keyMap.setDigit0(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "DIGIT 1":
                        keyMap.setDigit1(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "DIGIT 2":
                        keyMap.setDigit2(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "DIGIT 3":
                        keyMap.setDigit3(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "DIGIT 4":
                        keyMap.setDigit4(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "DIGIT 5":
                        keyMap.setDigit5(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "DIGIT 6":
                        keyMap.setDigit6(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "DIGIT 7":
                        keyMap.setDigit7(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "DIGIT 8":
                        keyMap.setDigit8(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "DIGIT 9":
                        keyMap.setDigit9(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    // Plain MUTE is not matched here and ends up as a named binding.
                    case "MUTE TOGGLE":
                        keyMap.setMute(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "MENU MAIN":
                        keyMap.setMenu(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    case "LIST":
                        keyMap.setList(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        continue;
                    // Fills the list slot only while getList() returns null, so LIST takes
                    // precedence whichever order the two appear in.
                    case "MENU DVR":
                        if (keyMap.getList() == null) {
                            keyMap.setList(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        }
                        continue;
                    // INPUT SCROLL is stored in its slot and then, through the break, also kept as
                    // a named binding. Its text is parsed once for each.
                    case "INPUT SCROLL":
                        keyMap.setInputScroll(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        // Unlike continue, this break only exits the switch and lets execution
                        // reach the binding code below.
                        break;

                }

                // Deduplicates by exact name, so the first INPUT SCROLL or unknown name keeps the
                // binding and repeats are ignored.
                boolean bindingFound = false;

                for (int j = 0; j < keyMap.getKeyBindings().size(); ++j) {
                    if (((KeyBinding) keyMap.getKeyBindings().get(j)).getName().equals(entries.get(i).getFunctionName())) {
                        bindingFound = true;
                        break;
                    }
                }

                // If parsing fails here after the slot was already set, the slot keeps the code
                // and only the binding is missing.
                if (bindingFound == false) {
                    KeyBinding kb = new KeyBinding();
                    kb.setCommand(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                    kb.setName(entries.get(i).getFunctionName());
                    keyMap.getKeyBindings().add(kb);
                }
            } catch (Exception ignored) {

            }
        }

        // Returns the map built from every entry that parsed.
        return keyMap;
    }

    /**
     * Uses break with a default branch and maps many alternative names onto the same slots, so
     * list order decides which alias ends up stored. Only names without a case become bindings.
     * LIST, MENU DVR and INPUT SCROLL have no case, so they are named bindings here.
     */
    public ButtonMap buildConsoleProfile(Vector<FunctionEntry> entries, int carrierFrequency) {
        ButtonMap keyMap = new ButtonMap();

        // Entries are handled in order, and the last successful alias for a slot determines its
        // code.
        for (int i = 0; i < entries.size(); ++i) {
            try {
                // Exact, case-sensitive matching. A null name throws inside the try and the entry
                // is dropped.
                switch (entries.get(i).getFunctionName()) {
                    // OPEN_CLOSE is the only name that fills the input-scroll slot in this
                    // profile.
                    case "OPEN_CLOSE":
                        keyMap.setInputScroll(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    // MENU POP UP and MENU MAIN share the menu slot. If both appear, the later
                    // entry overwrites the earlier code.
                    case "MENU POP UP":
                        keyMap.setMenu(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "MENU MAIN":
                        keyMap.setMenu(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "POWER TOGGLE":
                        keyMap.setPowerToggle(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "POWER ON":
                        keyMap.setPowerOn(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "POWER OFF":
                        keyMap.setPowerOff(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    // ONE GUIDE, GUIDE and MENU TOP all write the guide slot, and the last of them
                    // in the list wins.
                    case "ONE GUIDE":
                        keyMap.setGuide(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "GUIDE":
                        keyMap.setGuide(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "MENU TOP":
                        keyMap.setGuide(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    // SELECT, MENU HOME and # all write the info slot, with the last one in the
                    // list kept.
                    case "SELECT":
                        keyMap.setInfo(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "MENU HOME":
                        keyMap.setInfo(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "#":
                        keyMap.setInfo(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    // CANCEL, RETURN and EXIT share the exit slot, and the later entry overwrites
                    // the earlier one.
                    case "CANCEL":
                        keyMap.setExit(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "RETURN":
                        keyMap.setExit(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "EXIT":
                        keyMap.setExit(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    // Three console-specific names write the single shortcut slot. For example, a
                    // list with the first of them followed by the third keeps the third one's
                    // code.
                    case "NEXUS_XBOX":
                        keyMap.setShortcut(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "XBOX":
                        keyMap.setShortcut(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "PLAYSTATION":
                        keyMap.setShortcut(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "CURSOR DOWN":
                        keyMap.setCursorDown(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "CURSOR ENTER":
                        keyMap.setCursorEnter(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "CURSOR LEFT":
                        keyMap.setCursorLeft(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "CURSOR RIGHT":
                        keyMap.setCursorRight(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "CURSOR UP":
                        keyMap.setCursorUp(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "CHANNEL DOWN":
                        keyMap.setChannelDown(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "CHANNEL UP":
                        keyMap.setChannelUp(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "VOLUME UP":
                        keyMap.setVolumeUp(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "VOLUME DOWN":
                        keyMap.setVolumeDown(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "FUNCTION BLUE":
                        keyMap.setFunctionBlue(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "FUNCTION GREEN":
                        keyMap.setFunctionGreen(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "FUNCTION RED":
                        keyMap.setFunctionRed(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "FUNCTION YELLOW":
                        keyMap.setFunctionYellow(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "PLAY":
                        keyMap.setPlay(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "PAUSE":
                        keyMap.setPause(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "REVERSE":
                        keyMap.setReverse(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "FORWARD":
                        keyMap.setForward(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "RECORD":
                        keyMap.setRecord(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "STOP":
                        keyMap.setStop(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "DIGIT 0":
                        keyMap.setDigit0(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "DIGIT 1":
                        keyMap.setDigit1(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "DIGIT 2":
                        keyMap.setDigit2(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "DIGIT 3":
                        keyMap.setDigit3(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "DIGIT 4":
                        keyMap.setDigit4(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "DIGIT 5":
                        keyMap.setDigit5(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "DIGIT 6":
                        keyMap.setDigit6(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "DIGIT 7":
                        keyMap.setDigit7(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "DIGIT 8":
                        keyMap.setDigit8(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "DIGIT 9":
                        keyMap.setDigit9(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    // PREVIOUS CHANNEL has its own slot here, unlike in buildBasicProfile and
                    // buildCableProfile, where it becomes a binding.
                    case "PREVIOUS CHANNEL":
                        keyMap.setPreviousChannel(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    // Only MUTE TOGGLE fills the mute slot. Plain MUTE goes to the bindings.
                    case "MUTE TOGGLE":
                        keyMap.setMute(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    // Every name without a case above lands here, and this is the only path into
                    // the binding list.
                    default:

                        // Only the first entry with a given name becomes a binding.
                        boolean bindingFound = false;

                        for (int j = 0; j < keyMap.getKeyBindings().size(); ++j) {
                            if (((KeyBinding) keyMap.getKeyBindings().get(j)).getName().equals(entries.get(i).getFunctionName())) {
                                bindingFound = true;
                                break;
                            }
                        }

                        // The command is parsed before add, so a malformed entry adds nothing.
                        if (bindingFound == false) {
                            KeyBinding kb = new KeyBinding();
                            kb.setCommand(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                            kb.setName(entries.get(i).getFunctionName());
                            keyMap.getKeyBindings().add(kb);
                        }
                }
            } catch (Exception ignored) {

            }
        }

        // Returns the map, with any unmatched names kept as bindings in first-seen order.
        return keyMap;
    }

    /**
     * Recognizes only POWER TOGGLE and the eight input names. Every other name, including POWER
     * ON, POWER OFF and the volume keys, becomes a named binding.
     */
    public ButtonMap buildInputProfile(Vector<FunctionEntry> entries, int carrierFrequency) {

        ButtonMap keyMap = new ButtonMap();

        // Entries are processed in order, so when two names share a digit slot the later entry is
        // kept.
        for (int i = 0; i < entries.size(); ++i) {

            try {
                // Exact, case-sensitive matching. A null name throws inside the try and the entry
                // is skipped.
                switch (entries.get(i).getFunctionName()) {
                    case "POWER TOGGLE":
                        keyMap.setPowerToggle(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    // INPUT n and HDMI n both write digit slot n. For example, a list with INPUT 1
                    // followed by HDMI 1 leaves HDMI 1's code in the digit-1 slot.
                    case "INPUT 1":
                        keyMap.setDigit1(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "INPUT 2":
                        keyMap.setDigit2(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "INPUT 3":
                        keyMap.setDigit3(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "INPUT 4":
                        keyMap.setDigit4(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    // The HDMI names reuse the same four digit slots as the INPUT names. Slots 0
                    // and 5 to 9 are never written by this profile.
                    case "HDMI 1":
                        keyMap.setDigit1(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "HDMI 2":
                        keyMap.setDigit2(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "HDMI 3":
                        keyMap.setDigit3(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "HDMI 4":
                        keyMap.setDigit4(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    // Reached for any name not listed above. This is the only place bindings are
                    // added here.
                    default:

                        // A linear scan by exact name keeps the first binding for each name and
                        // ignores repeats.
                        boolean bindingFound = false;

                        for (int j = 0; j < keyMap.getKeyBindings().size(); ++j) {
                            if (((KeyBinding) keyMap.getKeyBindings().get(j)).getName().equals(entries.get(i).getFunctionName())) {
                                bindingFound = true;
                                break;
                            }
                        }

                        // Parses before add, so a bad entry leaves the binding list unchanged.
                        if (bindingFound == false) {
                            KeyBinding kb = new KeyBinding();
                            kb.setCommand(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                            kb.setName(entries.get(i).getFunctionName());
                            keyMap.getKeyBindings().add(kb);
                        }

                }
            } catch (Exception ignored) {

            }
        }

        // Returns the map. A list with only unrecognized names yields a map whose only entries are
        // bindings.
        return keyMap;
    }

    /**
     * Reuses the ButtonMap slots for climate functions through fixed aliases: temperature names go
     * to channel, fan speed up and down to volume, mode to menu, swing to guide, sleep to info,
     * timer to shortcut, turbo to exit and fan speed to list. Aliases sharing a slot overwrite one
     * another in list order. Unlisted names, including POWER ON, become bindings.
     */
    public ButtonMap buildClimateProfile(Vector<FunctionEntry> entries, int carrierFrequency) {

        ButtonMap keyMap = new ButtonMap();

        // Processes entries in order, so the last successful alias for a slot is the one kept.
        for (int i = 0; i < entries.size(); ++i) {

            try {
                // Exact, case-sensitive matching. A null name throws inside the try and the entry
                // is dropped.
                switch (entries.get(i).getFunctionName()) {

                    case "POWER TOGGLE":
                        keyMap.setPowerToggle(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    // POWER OFF writes the power-toggle slot rather than a separate off slot. If
                    // both it and POWER TOGGLE appear, the later entry's code is kept.
                    case "POWER OFF":
                        keyMap.setPowerToggle(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    // TEMP DOWN, TEMPERATURE DOWN and TEMP COOLER all write the channel-down slot.
                    case "TEMP DOWN":
                        keyMap.setChannelDown(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    // TEMPERATURE UP, TEMP UP and TEMP HOTTER all write the channel-up slot. For
                    // example, TEMP UP listed after TEMPERATURE UP replaces its code.
                    case "TEMPERATURE UP":
                        keyMap.setChannelUp(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "TEMPERATURE DOWN":
                        keyMap.setChannelDown(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "TEMP UP":
                        keyMap.setChannelUp(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "TEMP COOLER":
                        keyMap.setChannelDown(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "TEMP HOTTER":
                        keyMap.setChannelUp(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    // FAN SPEED DOWN and FAN LOW share the volume-down slot, while FAN SPEED UP
                    // and FAN HIGH share volume-up.
                    case "FAN SPEED DOWN":
                        keyMap.setVolumeDown(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "FAN SPEED UP":
                        keyMap.setVolumeUp(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "FAN HIGH":
                        keyMap.setVolumeUp(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "FAN LOW":
                        keyMap.setVolumeDown(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    // MODE and COOL MODE share the menu slot, and the later entry wins.
                    case "MODE":
                        keyMap.setMenu(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "COOL MODE":
                        keyMap.setMenu(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    // AUTO SWING and SWING share the guide slot.
                    case "AUTO SWING":
                        keyMap.setGuide(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "SWING":
                        keyMap.setGuide(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    // SLEEP is the only name that fills the info slot here.
                    case "SLEEP":
                        keyMap.setInfo(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    // TIMER is the only name that fills the shortcut slot here.
                    case "TIMER":
                        keyMap.setShortcut(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    // TURBO MODE and TURBO share the exit slot.
                    case "TURBO MODE":
                        keyMap.setExit(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "TURBO":
                        keyMap.setExit(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    // FAN SPEED and SPEED write the list slot unconditionally. Unlike MENU DVR in
                    // the other profiles, neither waits for the slot to be empty, so the later
                    // entry always wins.
                    case "FAN SPEED":
                        keyMap.setList(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "SPEED":
                        keyMap.setList(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    // The digit names map straight to their digit slots, as in the television
                    // profiles.
                    case "DIGIT 0":
                        keyMap.setDigit0(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "DIGIT 1":
                        keyMap.setDigit1(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "DIGIT 2":
                        keyMap.setDigit2(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "DIGIT 3":
                        keyMap.setDigit3(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "DIGIT 4":
                        keyMap.setDigit4(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "DIGIT 5":
                        keyMap.setDigit5(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "DIGIT 6":
                        keyMap.setDigit6(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "DIGIT 7":
                        keyMap.setDigit7(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "DIGIT 8":
                        keyMap.setDigit8(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    case "DIGIT 9":
                        keyMap.setDigit9(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                        break;
                    // Only names without a case reach this branch and become bindings.
                    default:

                        // Deduplicates by exact name, so the first entry for each name keeps the
                        // binding.
                        boolean bindingFound = false;

                        for (int j = 0; j < keyMap.getKeyBindings().size(); ++j) {
                            if (((KeyBinding) keyMap.getKeyBindings().get(j)).getName().equals(entries.get(i).getFunctionName())) {
                                bindingFound = true;
                                break;
                            }
                        }

                        // Parsing happens before add, so an entry whose text fails to decode
                        // leaves no binding.
                        if (bindingFound == false) {
                            KeyBinding kb = new KeyBinding();
                            kb.setCommand(parseSignal(entries.get(i).getHexCodes(), carrierFrequency));
                            kb.setName(entries.get(i).getFunctionName());
                            keyMap.getKeyBindings().add(kb);
                        }

                }
            } catch (Exception ignored) {

            }
        }

        // Returns the map, with each slot holding the last alias that parsed successfully.
        return keyMap;
    }
}
