package belvira.ocr;

/**
 * Splits a recognized MICR line into routing, amount, account, auxiliary, check number and EPC
 * parts.
 */
public class MicrDataExtractor {
    /**
     * Characters must be in reading order, since gaps are measured between neighbouring bounds.
     * The result is returned unfilled when there are fewer than 10 characters, or fewer than 3 or
     * more than 8 delimiters.
     */
    public static OcrMicrData extractMicrInfo(OcrZoneCharacters ocrZoneCharacters) {
        OcrMicrData result = new OcrMicrData();

        // MICR E-13B chars consists of numbers (0-9) and four separator chars   
        // ⑆ (Transit Routing),
        // ⑇ (Amount),
        // ⑈ (On Us),
        // ⑉ (Dash)
        //
        // as seen in some MICR E13-B fonts

        // For now we will make the following assumptions
        // - MICR data can only occur once in the image
        // - MICR data must be at least 10 characters
        // - MICR data cannot contain spaces (there must be an exception for the Account On Us With Space field) 
        // - MICR data one of its extremes must contain a number and a separator (according to the definition of the various fields)

        // Make sure we have at least 10 characters
        if (ocrZoneCharacters.size() < 10) {
            return result;
        }

        // Becomes true once a Transit Routing field is found. On Us pairs before it fill the
        // auxiliary span, and pairs after it fill the account span.
        boolean isUsWithSpace = false;

        final int NO_EXPECTED_TOTAL_FIELDS = 8;

        int totalFields = 0;
        // Holds at most 8 delimiter positions. Extra ones are still counted, so the range check
        // below rejects the line.
        int[] fieldDelimiterIndex = new int[NO_EXPECTED_TOTAL_FIELDS];
        int charIndex = 0;
        int firstCharIndex = 0;
        // Stops one short of the end. The last character counts as a delimiter only when a digit
        // precedes it, which is checked below. Dash is never a delimiter.
        int count = ocrZoneCharacters.size() - 1;
        for (charIndex = firstCharIndex; charIndex < count; charIndex++) {
            OcrCharacter currentCharacter = ocrZoneCharacters.get(charIndex);
            if (currentCharacter.getCode() == '\u2446'     // ⑆ (Transit Routing)
                    || (currentCharacter.getCode() == '\u2447') // ⑇ (Amount)
                    || (currentCharacter.getCode() == '\u2448')) { // ⑈ (On Us)
                if (totalFields < NO_EXPECTED_TOTAL_FIELDS) {
                    fieldDelimiterIndex[totalFields] = charIndex;
                }
                totalFields++;
            }
        }

        // Check if the last character is a separator since the fields can have strange combinations
        int lastCharIndex = ocrZoneCharacters.size() - 1;
        OcrCharacter currentCharacter = ocrZoneCharacters.get(lastCharIndex);

        if (!Character.isDigit(currentCharacter.getCode())) {
            // No digits, perhaps it is a separator

            // Check if the previous character is a digit
            boolean prevCharIsDigit = false;
            // The index is in range because at least 10 characters are guaranteed above.
            OcrCharacter prevCharacter = ocrZoneCharacters.get(lastCharIndex - 1);
            if (Character.isDigit(prevCharacter.getCode())) {
                prevCharIsDigit = true;
            }

            if (prevCharIsDigit) {
                if (currentCharacter.getCode() == '\u2446'     // ⑆ (Transit Routing)
                        || (currentCharacter.getCode() == '\u2447') // ⑇ (Amount)
                        || (currentCharacter.getCode() == '\u2448')) { // ⑈ (On Us)
                    if (totalFields < NO_EXPECTED_TOTAL_FIELDS) {
                        fieldDelimiterIndex[totalFields] = lastCharIndex;
                    }
                    totalFields++;
                }
            }
        }

        // Now search for the fields
        if (totalFields > NO_EXPECTED_TOTAL_FIELDS || totalFields < 3) {
            return result;
        }

        // Search for:
        // Transit Routing, Amount, On Us, External Processing, and Check Number fields
        int transitRoutingStart = 0;
        int transitRoutingEnd = 0;

        int amountStart = 0;
        int amountEnd = 0;

        int onUsWithSpaceStart = 0;
        int onUsWithSpaceEnd = 0;

        int onUsWithoutSpaceStart = 0;
        int onUsWithoutSpaceEnd = 0;

        int externalProcessingStart = 0;
        boolean isEpcPresent = false;

        int checkNoStart = 0;
        int checkNoEnd = 0;

        // totalFields is at least 3 here, so index 0 is filled.
        char previousCode = ocrZoneCharacters.get(fieldDelimiterIndex[0]).getCode();
        char code;
        int fieldLenBetweenDelimiters = 0;

        for (int i = 1; i < totalFields; i++) {
            fieldLenBetweenDelimiters = fieldDelimiterIndex[i] - fieldDelimiterIndex[i - 1];

            // Adjacent delimiters enclose no characters, so the pair is skipped.
            if (fieldLenBetweenDelimiters < 2) {
                previousCode = ocrZoneCharacters.get(fieldDelimiterIndex[i]).getCode();
                continue;
            }

            code = ocrZoneCharacters.get(fieldDelimiterIndex[i]).getCode();
            if (code == '\u2448' && previousCode == '\u2448') {
                if (!isUsWithSpace) {
                    onUsWithSpaceStart = fieldDelimiterIndex[i - 1];
                    onUsWithSpaceEnd = fieldDelimiterIndex[i];
                } else {
                    onUsWithoutSpaceStart = fieldDelimiterIndex[i - 1];
                    onUsWithoutSpaceEnd = fieldDelimiterIndex[i];
                }
            } else if (code == '\u2446' && previousCode == '\u2446' && fieldLenBetweenDelimiters + 1 == 11) {
            	transitRoutingStart = fieldDelimiterIndex[i - 1];
            	transitRoutingEnd = fieldDelimiterIndex[i];
                isUsWithSpace = true;
            } else if (code == '\u2447' && previousCode == '\u2447') {
                amountStart = fieldDelimiterIndex[i - 1];
                amountEnd = fieldDelimiterIndex[i];
            } else if (code == '\u2446' && previousCode == '\u2448' && fieldLenBetweenDelimiters + 1 == 11) {
            	transitRoutingStart = fieldDelimiterIndex[i - 1];
            	transitRoutingEnd = fieldDelimiterIndex[i];
                isUsWithSpace = true;
            } else if (code == '\u2448' && previousCode == '\u2446') {
                if (isUsWithSpace) {
                    onUsWithoutSpaceStart = fieldDelimiterIndex[i - 1];
                    onUsWithoutSpaceEnd = fieldDelimiterIndex[i];
                }
            }

            previousCode = code;
        }

        // The check will start as follows:
        //      Traverse and check the distances between characters
        //      Check for the other cases
        if (onUsWithSpaceEnd != onUsWithSpaceStart && isUsWithSpace && 0 + (transitRoutingStart - onUsWithSpaceEnd) == 2) { // The extra character is the external processing code
            isEpcPresent = true;
            externalProcessingStart = onUsWithSpaceEnd + 1;

        } else if (isUsWithSpace && transitRoutingStart > 0) {
            // Perhaps the last digit of the account is not present?
            int positionToCheck = transitRoutingStart - 1;

            // transitRoutingStart > 0 keeps this index at 0 or above.
            currentCharacter = ocrZoneCharacters.get(positionToCheck);
            double height = currentCharacter.getBounds().getHeight();

            OcrCharacter previousCharacter = ocrZoneCharacters.get(transitRoutingStart);
            double previousCharHeight = previousCharacter.getBounds().getHeight();

            double commonHeight = Math.min(previousCharHeight, height);

            // The character is accepted as EPC only when it is a digit, shorter than 1.5 times the
            // delimiter, and narrower than 1.3 times the smaller height. It must also be closer
            // than half that height or 1.5 times its own height.
            if (Character.isDigit(currentCharacter.getCode())
                    && (height < previousCharHeight * 1.5 && currentCharacter.getBounds().getWidth() < commonHeight * 1.3 &&
                    ((previousCharacter.getBounds().getLeft() - currentCharacter.getBounds().getRight() < commonHeight / 2)
                    || previousCharacter.getBounds().getLeft() - currentCharacter.getBounds().getRight() < height * 1.5))) {
                isEpcPresent = true;
                externalProcessingStart = positionToCheck;
            }
        }

        // Check for the presence of the Check Number field (optional field)
        if (amountStart != amountEnd && onUsWithoutSpaceEnd != onUsWithoutSpaceStart) {
            if (amountStart - onUsWithoutSpaceEnd > 0) {
                checkNoStart = onUsWithoutSpaceEnd + 1;
                checkNoEnd = amountStart - 1;
            }
        } else if (amountStart == amountEnd && onUsWithoutSpaceEnd != onUsWithoutSpaceStart) {
            if (lastCharIndex - onUsWithoutSpaceEnd > 0) {
                checkNoStart = onUsWithoutSpaceEnd + 1;
                checkNoEnd = lastCharIndex;
            }
        }

        // Search in the possible Check Number field for spaces or separators
        if (checkNoStart != checkNoEnd) {
            // The threshold will be 115% of the average height

            // First, compute the average:
            double average = 0;
            for (int i = checkNoStart; i <= checkNoEnd; i++) {
                average += ocrZoneCharacters.get(i).getBounds().getHeight();
            }

            // Horizontal gaps are compared against height. An average height of 20 gives a gap
            // threshold of 23.
            average = average / (checkNoEnd - checkNoStart + 1);
            double threshold = average * 1.15;

            // Search for spaces
            int newCheckNoEnd = checkNoEnd;
            // Scanning right to left leaves the end at the leftmost wide gap. In span 12 to 20,
            // wide gaps before 15 and 18 end the span at 14.
            for (int i = checkNoEnd; i > checkNoStart; i--) {
                if (ocrZoneCharacters.get(i).getBounds().getLeft() - ocrZoneCharacters.get(i - 1).getBounds().getRight() > threshold) {
                    // A space or separator is found
                    newCheckNoEnd = i - 1;
                }
            }

            checkNoEnd = newCheckNoEnd;
        }

        // First search for Transit Routing
        if (transitRoutingStart != transitRoutingEnd) {
            // Delimiters are excluded and Dash becomes "-". The same holds for the spans below.
            for (int i = transitRoutingStart + 1; i <= transitRoutingEnd - 1; i++) {
                if (ocrZoneCharacters.get(i).getCode() == '\u2449') {
                    result.setRouting(result.getRouting() + "-");
                } else {
                    result.setRouting(result.getRouting() + ocrZoneCharacters.get(i).getCode());
                }
            }
        }

        // Second search for Amount
        if (amountStart != amountEnd) {
            for (int i = amountStart + 1; i <= amountEnd - 1; i++) {
                if (ocrZoneCharacters.get(i).getCode() == '\u2449') {
                    result.setAmount(result.getAmount() + "-");
                } else {
                    result.setAmount(result.getAmount() + ocrZoneCharacters.get(i).getCode());
                }
            }
        }

        // Third search for On Us
        if (onUsWithoutSpaceStart != onUsWithoutSpaceEnd) {
            for (int i = onUsWithoutSpaceStart + 1; i <= onUsWithoutSpaceEnd - 1; i++) {
                if (ocrZoneCharacters.get(i).getCode() == '\u2449') {
                    result.setAccount(result.getAccount() + "-");
                } else {
                    result.setAccount(result.getAccount() + ocrZoneCharacters.get(i).getCode());
                }
            }
        }

        // Fourth search for On Us with Spaces
        if (onUsWithSpaceStart != onUsWithSpaceEnd) {
            for (int i = onUsWithSpaceStart + 1; i <= onUsWithSpaceEnd - 1; i++) {
                if (ocrZoneCharacters.get(i).getCode() == '\u2449') {
                    result.setAuxiliary(result.getAuxiliary() + "-");
                } else {
                    result.setAuxiliary(result.getAuxiliary() + ocrZoneCharacters.get(i).getCode());
                }
            }
        }

        // Fifth search for Check Number
        if (checkNoStart != checkNoEnd) {
            // Bounds are inclusive here because the check number span holds no delimiters.
            for (int i = checkNoStart; i <= checkNoEnd; i++) {
                if (ocrZoneCharacters.get(i).getCode() == '\u2449') {
                    result.setCheckNumber(result.getCheckNumber() + "-");
                } else {
                    result.setCheckNumber(result.getCheckNumber() + ocrZoneCharacters.get(i).getCode());
                }
            }
        }


        // Sixth search for External Processing Code (EPC)
        if (isEpcPresent) {
            // The EPC is a single character.
            if (ocrZoneCharacters.get(externalProcessingStart).getCode() == '\u2449') {
                result.setEpc('-');
            } else {
                result.setEpc(ocrZoneCharacters.get(externalProcessingStart).getCode());
            }
        }

        return result;
    }

}
