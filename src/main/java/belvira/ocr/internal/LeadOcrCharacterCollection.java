/*
 * Keeps OcrCharacter items in a list that stores what clone() returns on each add, insert, addAll
 * and set, and returns clone() of the stored item from get. The other List methods pass straight
 * to the inner ArrayList, so iterators, subList, toArray and both remove forms expose the stored
 * objects themselves. contains and indexOf compare through the element type's equals against those
 * stored objects.
 */
package belvira.ocr.internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import belvira.ocr.OcrCharacter;

public class LeadOcrCharacterCollection implements List<OcrCharacter> {
	private ArrayList<OcrCharacter> _list;

	public LeadOcrCharacterCollection() {
		_list = new ArrayList<OcrCharacter>();
	}

	@Override
	public boolean add(OcrCharacter item) {
		return _list.add(item.clone());
	}

	@Override
	public void add(int index, OcrCharacter item) {
		_list.add(index, item.clone());
	}

	@Override
	public boolean addAll(Collection<? extends OcrCharacter> collection) {
		// Returns the result of the last add, so an empty collection gives false; ArrayList.add
		// returns true in every other case.
		boolean ret = false;
		for (OcrCharacter item : collection) {
			ret = _list.add(item.clone());
		}
		return ret;
	}

	@Override
	public boolean addAll(int index, Collection<? extends OcrCharacter> collection) {
		// count is both the next insert position, which keeps the items' order, and the tally; any
		// insertion makes it differ from index.
		int count = index;
		for (OcrCharacter item : collection) {
			_list.add(count, item.clone());
			count++;
		}
		return (count != index);
	}

	@Override
	public void clear() {
		_list.clear();
	}

	@Override
	public OcrCharacter remove(int index) {
		return _list.remove(index);
	}

	@Override
	public boolean remove(Object object) {
		return _list.remove(object);
	}

	@Override
	public boolean removeAll(Collection<?> collection) {
		return _list.removeAll(collection);
	}

	@Override
	public boolean retainAll(Collection<?> collection) {
		return _list.retainAll(collection);
	}

	@Override
	public OcrCharacter set(int index, OcrCharacter item) {
		// Returns the previously stored item as it was held, without cloning it.
		return _list.set(index, item.clone());
	}

	public void move(int oldIndex, int newIndex) {
		moveItem(oldIndex, newIndex);
	}

	/**
	 * Removing first shifts later items down, so newIndex refers to the shortened list: [A,B,C]
	 * with move(0,2) becomes [B,C] and then [B,C,A].
	 */
	protected void moveItem(int oldIndex, int newIndex) {
		OcrCharacter moved = _list.get(oldIndex);
		_list.remove(oldIndex);
		_list.add(newIndex, moved);
	}

	@Override
	public boolean contains(Object object) {
		return _list.contains(object);
	}

	@Override
	public boolean containsAll(Collection<?> collection) {
		return _list.containsAll(collection);
	}

	@Override
	public OcrCharacter get(int index) {
		return _list.get(index).clone();
	}

	@Override
	public int indexOf(Object object) {
		return _list.indexOf(object);
	}

	@Override
	public boolean isEmpty() {
		return _list.isEmpty();
	}

	@Override
	public Iterator<OcrCharacter> iterator() {
		return _list.iterator();
	}

	@Override
	public int lastIndexOf(Object object) {
		return _list.lastIndexOf(object);
	}

	@Override
	public ListIterator<OcrCharacter> listIterator() {
		return _list.listIterator();
	}

	@Override
	public ListIterator<OcrCharacter> listIterator(int location) {
		return _list.listIterator(location);
	}

	@Override
	public int size() {
		return _list.size();
	}

	@Override
	public List<OcrCharacter> subList(int start, int end) {
		return _list.subList(start, end);
	}

	@Override
	public Object[] toArray() {
		return _list.toArray();
	}

	@Override
	public <T> T[] toArray(T[] array) {
		return _list.toArray(array);
	}
}
