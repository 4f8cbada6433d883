/*
 * Holds OcrZone items in an ArrayList, storing the result of clone() on each add, insert, addAll
 * and set, and handing back clone() of the stored zone from get. Everything else delegates
 * unchanged, so iteration, subList, toArray and remove yield the stored zones. Searches such as
 * contains and indexOf use OcrZone's equals against them.
 */
package belvira.ocr.internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import belvira.ocr.OcrZone;

public class LeadOcrZoneCollection implements List<OcrZone> {
	private ArrayList<OcrZone> _list;

	public LeadOcrZoneCollection() {
		_list = new ArrayList<OcrZone>();
	}

	@Override
	public boolean add(OcrZone item) {
		return _list.add(item.clone());
	}

	@Override
	public void add(int index, OcrZone item) {
		_list.add(index, item.clone());
	}

	@Override
	public boolean addAll(Collection<? extends OcrZone> collection) {
		// Ends with the last add's result: false when the collection is empty, true otherwise
		// because ArrayList.add returns true.
		boolean ret = false;
		for (OcrZone item : collection) {
			ret = _list.add(item.clone());
		}
		return ret;
	}

	@Override
	public boolean addAll(int index, Collection<? extends OcrZone> collection) {
		// Inserting at an advancing position keeps the source order; for index 2 and three zones
		// they land at 2, 3 and 4.
		int count = index;
		for (OcrZone item : collection) {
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
	public OcrZone remove(int index) {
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
	public OcrZone set(int index, OcrZone item) {
		// Returns the zone that was replaced, as stored, without cloning it.
		return _list.set(index, item.clone());
	}

	public void move(int oldIndex, int newIndex) {
		moveItem(oldIndex, newIndex);
	}

	/**
	 * The item is removed before reinsertion, so newIndex counts positions in the list without it;
	 * moving index 2 to 0 in [A,B,C] gives [C,A,B].
	 */
	protected void moveItem(int oldIndex, int newIndex) {
		OcrZone moved = _list.get(oldIndex);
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
	public OcrZone get(int index) {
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
	public Iterator<OcrZone> iterator() {
		return _list.iterator();
	}

	@Override
	public int lastIndexOf(Object object) {
		return _list.lastIndexOf(object);
	}

	@Override
	public ListIterator<OcrZone> listIterator() {
		return _list.listIterator();
	}

	@Override
	public ListIterator<OcrZone> listIterator(int location) {
		return _list.listIterator(location);
	}

	@Override
	public int size() {
		return _list.size();
	}

	@Override
	public List<OcrZone> subList(int start, int end) {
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
