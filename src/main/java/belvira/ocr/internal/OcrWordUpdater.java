/*
 * Removes or overwrites OCR characters whose bounds are largely covered by any mask rectangle, for
 * every zone in the given characters. replaceIntersectedCharacters picks the mode. A nonzero
 * replacement character rewrites matching codes in place, while zero removes matches and rebuilds
 * each changed zone. Both modes share intersectsWith for the coverage test and report whether any
 * character changed.
 */
package belvira.ocr.internal;

import java.util.ArrayList;
import java.util.Iterator;

import belvira.LeadRect;
import belvira.ocr.OcrCharacter;
import belvira.ocr.OcrCharacterPosition;
import belvira.ocr.OcrPageCharacters;
import belvira.ocr.OcrZoneCharacters;

public class OcrWordUpdater {
	public static boolean replaceIntersectedCharacters(OcrPageCharacters characters, Iterable<LeadRect> mask, char replacementCharacter, int intersectionPercent) {
		if (mask == null)
			return false;

		// Zero means the default threshold of 50 percent.
		if (intersectionPercent == 0)
			intersectionPercent = 50;

		if (replacementCharacter != 0)
			return replaceIntersected(characters, mask, replacementCharacter, intersectionPercent);

		return removeIntersected(characters, mask, intersectionPercent);
	}

	/**
	 * Coverage is measured against rect1, the character, on each axis and must strictly exceed the
	 * threshold on both. A 10x20 character overlapped 6x15 gives 60 and 75 percent and matches at
	 * 50, while an overlap exactly 5 wide gives 50 percent and does not.
	 */
	private static boolean intersectsWith(LeadRect rect1, LeadRect rect2, int intersectionPercent) {
		LeadRect intersection = LeadRect.intersect(rect1, rect2);

		if (!intersection.isEmpty() && intersection.getWidth() > 0 && intersection.getHeight() > 0) {
			double intersectionWidthPercent = ((double) intersection.getWidth() / (double) rect1.getWidth()) * 100;
			double intersectionHeightPercent = ((double) intersection.getHeight() / (double) rect1.getHeight()) * 100;

			if (intersectionWidthPercent > intersectionPercent && intersectionHeightPercent > intersectionPercent)
				return true;
		}
		return false;
	}

	private static boolean removeIntersected(OcrPageCharacters characters, Iterable<LeadRect> mask,
			int intersectionPercent) {
		boolean ret = false;

		for (int i = 0; i < characters.size(); i++) {
			OcrZoneCharacters zoneCharacters = characters.get(i);

			boolean removedSomeChars = false;

			ArrayList<OcrCharacter> tempList = new ArrayList<OcrCharacter>();
			int count = zoneCharacters.size();

			OcrCharacter unusedCharacter = new OcrCharacter();
			int lastProcessedIndex = -1;

			for (int j = 0; j < count; j++) {
				OcrCharacter newCharacter = zoneCharacters.get(j);
				// Whitespace characters are left out of tempList, but only a mask hit sets
				// removedSomeChars, so whitespace alone never causes a rebuild.
				boolean removeCharacter = Character.isWhitespace(newCharacter.getCode());

				if (!removeCharacter) {
					LeadRect characterBounds = newCharacter.getBounds();

					Iterator<LeadRect> itr = mask.iterator();
					while (itr.hasNext()) {
						LeadRect maskBounds = itr.next();

						if (intersectsWith(characterBounds, maskBounds, intersectionPercent)) {
							removeCharacter = true;
							removedSomeChars = true;
							break;
						}
					}
				}

				// Keeps the position flags of the latest removed character. At the next kept
				// character they are ORed into the previous kept one and the new character's
				// leading spaces are cleared. With nothing kept yet (lastProcessedIndex is -1),
				// the flags are merged nowhere.
				if (removeCharacter)
					unusedCharacter.setPosition(newCharacter.getPosition());
				else {
					if (unusedCharacter.getPosition() != OcrCharacterPosition.NONE.getValue()) {
						if (lastProcessedIndex != -1) {
							OcrCharacter ch = tempList.get(lastProcessedIndex);
							ch.setPosition(ch.getPosition() | unusedCharacter.getPosition());
							tempList.set(lastProcessedIndex, ch);
						}

						if (newCharacter.getLeadingSpaces() > 0)
							newCharacter.setLeadingSpaces(0);

						unusedCharacter.setPosition(OcrCharacterPosition.NONE.getValue());
					}

					tempList.add(newCharacter);
					lastProcessedIndex++;
				}
			}

			if (removedSomeChars) {
				ret = true;

				zoneCharacters.clear();

				for (OcrCharacter character : tempList) {
					zoneCharacters.add(character);
				}
			}
		}

		return ret;
	}

	private static boolean replaceIntersected(OcrPageCharacters characters, Iterable<LeadRect> mask,
			char replacementCharacter, int intersectionPercent) {
		boolean ret = false;

		Iterator<OcrZoneCharacters> itr = characters.iterator();
		while (itr.hasNext()) {
			OcrZoneCharacters zoneCharacters = itr.next();

			int count = zoneCharacters.size();

			for (int j = 0; j < count; j++) {
				OcrCharacter character = zoneCharacters.get(j);
				LeadRect bounds = character.getBounds();

				Iterator<LeadRect> maskItr = mask.iterator();
				while (maskItr.hasNext()) {
					LeadRect rect = maskItr.next();

					if (intersectsWith(bounds, rect, intersectionPercent)) {
						character.setCode(replacementCharacter);
						// The changed character is written back through set instead of relying on
						// get having returned the stored object.
						zoneCharacters.set(j, character);
						ret = true;
						break;
					}
				}
			}
		}

		return ret;
	}
}
