/*
 * Exposes a page's OCR zones as a java.util.List whose contents live in the native page, reached
 * through the owner's page handle on every call. Writes convert each zone with the page's
 * horizontal and vertical DPI before passing it to the native add, insert, set, remove or clear
 * call, and reads convert zones back from the page by index. Bulk readers such as iterator,
 * toArray, lastIndexOf and retainAll work on a fresh ArrayList snapshot built by zones(), so
 * changes made through that snapshot do not reach the page. After resetOwner the collection is
 * detached, and every member that calls checkIfOk throws.
 */
package belvira.ocr;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import belvira.ArgumentNullException;
import belvira.InvalidOperationException;
import belvira.L_ERROR;
import belvira.imageprocessing.core.LeadZone;

/**
 * List view of a page's zones. Every member reads or writes the native page through the owner's
 * handle; isEmpty, iterator, listIterator, lastIndexOf, retainAll and toArray work on the zones
 * read from it.
 */
public class OcrZoneCollection implements List<OcrZone>
{
   /**
    * Page whose native handle and DPI each call uses; null after resetOwner, which makes checkIfOk
    * throw.
    */
   private OcrPage        _owner;
   
   /**
    * Created empty by the page constructor and handed out unchanged by getLeadZones.
    */
   ArrayList<LeadZone> _leadZones;

   // ********************************************************************************************
   // List implementation
   // ********************************************************************************************

   @Override
   public boolean add(OcrZone value)
   {
      checkIfOk();

      // The page's DPI values go into the conversion, so they are read only after checkIfOk has
      // confirmed a live owner.
      LTOcrZone zone = Helper.convertZone(value, _owner.getDpiX(), _owner.getDpiY());
      int returnValue = Ltocr.OcrPageAddZone(_owner.getOcrPageHandle(), zone);
      ExceptionHelper.check(returnValue);

      // The native status decides the result: true only when it equals SUCCESS.
      return returnValue == L_ERROR.SUCCESS.getValue();
   }

   @Override
   public void add(int index, OcrZone zone)
   {
      checkIfOk();

      LTOcrZone nativeZone = Helper.convertZone(zone, _owner.getDpiX(), _owner.getDpiY());
      // Inserts at the given native position; the range is left to the native call, and its status
      // goes to ExceptionHelper.check.
      int returnValue = Ltocr.OcrPageInsertZone(_owner.getOcrPageHandle(), index, nativeZone);

      ExceptionHelper.check(returnValue);
   }

   @Override
   public boolean addAll(Collection<? extends OcrZone> c)
   {
      throw new UnsupportedOperationException();
   }

   @Override
   public boolean addAll(int index, Collection<? extends OcrZone> c)
   {
      throw new UnsupportedOperationException();
   }

   @Override
   public void clear()
   {
      checkIfOk();

      int returnValue = Ltocr.OcrPageClearZones(_owner.getOcrPageHandle());
      ExceptionHelper.check(returnValue);
   }

   /**
    * Finds a zone by id alone: only _Id is set in the lookup struct, so no other field of value
    * plays a part. The index starts at -1, so a native call that writes nothing reports not found.
    */
   int getIndexOfZone(OcrZone value)
   {
      checkIfOk();

      LTOcrZone zone = new LTOcrZone();
      zone._Id = value.getId();

      int[] index = new int[] { -1 };
      Ltocr.OcrPageIndexOfZone(_owner.getOcrPageHandle(), zone, index);
      return index[0];
   }

   @Override
   public boolean contains(Object item)
   {
      checkIfOk();

      return getIndexOfZone((OcrZone)item) != -1;
   }

   @Override
   public boolean containsAll(Collection<?> c)
   {
      checkIfOk();

      if (c == null)
         return false;

      boolean ok = false;
      // The argument is cast to this class, so it must be another zone collection; the loop stops
      // at the first zone this page lacks.
      OcrZoneCollection collection = (OcrZoneCollection)c;
      for (int i = 0, count = collection.size(); i < count; i++)
      {
         ok = contains(collection.get(i));
         if (ok == false)
            break;
      }
      return ok;
   }

   @Override
   public OcrZone get(int index)
   {
      checkIfOk();

      OcrZone zone;
      int[] returnValue = new int[] { L_ERROR.SUCCESS.getValue() };
      // Builds the zone from the native page at this index and writes the native status into
      // returnValue[0], which is then checked.
      zone = Helper.convertZone(_owner.getOcrPageHandle(), index, returnValue);
      ExceptionHelper.check(returnValue[0]);
      return zone;
   }

   @Override
   public int indexOf(Object item)
   {
      checkIfOk();

      return getIndexOfZone((OcrZone)item);
   }

   @Override
   public boolean isEmpty()
   {
      // Goes through size, so it also needs a live owner.
      return size() == 0;
   }

   @Override
   public Iterator<OcrZone> iterator()
   {
      // Iterates a snapshot; removing through this iterator changes only the copy.
      return zones().iterator();
   }

   @Override
   public int lastIndexOf(Object o)
   {
      checkIfOk();

      // Searches the snapshot with the list's equals-based lookup, unlike indexOf, which asks the
      // native page by id.
      return zones().lastIndexOf(o);
   }

   @Override
   public ListIterator<OcrZone> listIterator()
   {
      return zones().listIterator();
   }

   @Override
   public ListIterator<OcrZone> listIterator(int index)
   {
      return zones().listIterator(index);
   }

   @Override
   public OcrZone remove(int index)
   {
      checkIfOk();

      // Removes by position in the native page; the removed zone is not read first, so the result
      // is null.
      int returnValue = Ltocr.OcrPageRemoveZoneAt(_owner.getOcrPageHandle(), index);
      ExceptionHelper.check(returnValue);

      return null;
   }

   @Override
   public boolean remove(Object o)
   {
      checkIfOk();

      LTOcrZone zone = new LTOcrZone();
      // As in getIndexOfZone, only the id identifies the zone; the native status is returned as a
      // boolean, true for SUCCESS, rather than passed to ExceptionHelper.check.
      zone._Id = ((OcrZone)o).getId();

      return Ltocr.OcrPageRemoveZone(_owner.getOcrPageHandle(), zone) == L_ERROR.SUCCESS.getValue();
   }

   @Override
   public boolean removeAll(Collection<?> collection)
   {
      checkIfOk();

      if (collection == null)
         return false;

      // Items are removed one by one by id, last to first; the result is true for any non-null
      // argument, whether or not a zone was found.
      Object[] items = collection.toArray();
      for (int i = items.length - 1; i >= 0; i--)
         remove(items[i]);

      return true;
   }

   @Override
   public boolean retainAll(Collection<?> c)
   {
      boolean changed = false;
      // Loops over a snapshot, so removing zones from the native page does not disturb the
      // iteration; changed becomes true once any removal succeeds.
      for (OcrZone zone : zones())
         if (!c.contains(zone))
            changed |= remove(zone);
      return changed;
   }

   @Override
   public OcrZone set(int index, OcrZone value)
   {
      checkIfOk();

      LTOcrZone zone = Helper.convertZone(value, _owner.getDpiX(), _owner.getDpiY());
      int returnValue = Ltocr.OcrPageSetZoneAt(_owner.getOcrPageHandle(), index, zone);
      ExceptionHelper.check(returnValue);

      // Returns the zone just stored, not the zone it replaced.
      return value;
   }

   @Override
   public int size()
   {
      checkIfOk();

      int[] zoneCount = new int[1];
      // The native call writes the count into the one-element array, which stays 0 if nothing is
      // written.
      Ltocr.OcrPageGetZoneCount(_owner.getOcrPageHandle(), zoneCount);

      return zoneCount[0];
   }

   // ********************************************************************************************
   // List properties
   // ********************************************************************************************

   boolean isReadOnly()
   {
      // Checks the owner before answering, so a detached collection throws here too.
      checkIfOk();

      return false;
   }

   @Override
   public List<OcrZone> subList(int fromIndex, int toIndex)
   {
      int[] zoneCount = new int[1];

      checkIfOk();
      int[] returnValue = new int[] { L_ERROR.SUCCESS.getValue() };
      // The count call's status seeds returnValue, so a failed count stops the loop before any
      // zone is read.
      returnValue[0] = Ltocr.OcrPageGetZoneCount(_owner.getOcrPageHandle(), zoneCount);

      // A separate ArrayList: the caller gets copies, and edits to it never reach the page. With
      // fromIndex 2, toIndex 10 and 5 zones on the page, zones 2, 3 and 4 land at positions 0 to
      // 2.
      ArrayList<OcrZone> list = new ArrayList<OcrZone>();
      OcrZone zone;
      int i, j;
      // Zones are read from fromIndex up to toIndex, at most the page's zone count. The loop stops
      // at the first failed conversion and keeps the zones read so far.
      for (i = fromIndex, j = 0; i < toIndex && i < zoneCount[0] && returnValue[0] == L_ERROR.SUCCESS.getValue(); i++, j++)
      {
         zone = Helper.convertZone(_owner.getOcrPageHandle(), i, returnValue);
         if (returnValue[0] == L_ERROR.SUCCESS.getValue())
            list.add(j, zone);
      }

      return list;
   }

   @Override
   public Object[] toArray()
   {
      return zones().toArray();
   }

   @Override
   public <T> T[] toArray(T[] a)
   {
      // Null is rejected before the owner check, so a null array on a detached collection is
      // reported as a bad argument.
      if (a == null)
         throw new ArgumentNullException("array");

      checkIfOk();

      return zones().toArray(a);
   }

   // ********************************************************************************************
   // Other methods
   // ********************************************************************************************

   /**
    * The page's zones, read from the native page.
    */
   private List<OcrZone> zones()
   {
      // Reads the count, then each zone, so the result reflects the page at the moment of the
      // call.
      return subList(0, size());
   }

   final ArrayList<LeadZone> getLeadZones()
   {
      return _leadZones;
   }

   final OcrPage getOwner()
   {
      return _owner;
   }

   private OcrZoneCollection()
   {
   }

   OcrZoneCollection(OcrPage owner)
   {
      _owner = owner;
      _leadZones = new ArrayList<LeadZone>();
   }

   /**
    * Detaches the collection from its page; afterwards every member that calls checkIfOk throws
    * InvalidOperationException.
    */
   void resetOwner()
   {
      _owner = null;
   }

   final void checkIfOk()
   {
      if (_owner == null)
         throw new InvalidOperationException("Zone collection is not part of a valid page");

      // The page's own check runs after the null test, so a page that is present but unusable is
      // rejected too.
      _owner.checkIfOk();
   }

   /**
    * Overwrites existing slots with ArrayList.set, so collection must already hold at least index
    * plus zone count elements; copying 3 zones at index 2 needs size 5 and fills positions 2 to 4.
    * Copying stops at the first failed conversion, and that status, or the count call's, then goes
    * to ExceptionHelper.check.
    */
   void copyTo(ArrayList<OcrZone> collection, int index)
   {
      if (collection == null)
         throw new ArgumentNullException("array");

      checkIfOk();

      int[] returnValue = new int[] { L_ERROR.SUCCESS.getValue() };

      int[] zoneCount = new int[1];
      returnValue[0] = Ltocr.OcrPageGetZoneCount(_owner.getOcrPageHandle(), zoneCount);

      OcrZone zone;
      for (int i = 0; i < zoneCount[0] && returnValue[0] == L_ERROR.SUCCESS.getValue(); i++)
      {
         zone = Helper.convertZone(_owner.getOcrPageHandle(), i, returnValue);
         if (returnValue[0] == L_ERROR.SUCCESS.getValue())
         {
            collection.set(index, zone);
            index++;
         }
      }
      ExceptionHelper.check(returnValue[0]);
   }

   public ArrayList<OcrZoneCell> getZoneCells(OcrZone zone)
   {
      ArrayList<OcrZoneCell> list;

      // Returns null when the zone is not on the page or the cells call does not report SUCCESS.
      int index = getIndexOfZone(zone);
      if (index != -1)
      {
         int[] statusCode = new int[1];
         LTOcrZoneCell[] cells = Ltocr.OcrPageGetZoneCells(_owner.getOcrPageHandle(), index, statusCode);
         ExceptionHelper.check(statusCode[0]);

         if (statusCode[0] == L_ERROR.SUCCESS.getValue())
         {
            list = new ArrayList<OcrZoneCell>();

            for (int i = 0; i < cells.length; i++)
            {
               OcrZoneCell zoneCell = Helper.convertZoneCell(cells[i]);
               list.add(zoneCell);
            }

            return list;
         }
      }

      return null;
   }

   public void setZoneCells(OcrZone zone, ArrayList<OcrZoneCell> list)
   {
      int index = getIndexOfZone(zone);
      if (index != -1)
      {
         int dpiX = _owner.getDpiX();
         int dpiY = _owner.getDpiY();

         // Nothing is written when the zone is not on the page or list is null; cell geometry is
         // converted with the page's DPI.
         if (list != null)
         {
            int size = list.size();

            LTOcrZoneCell[] cells = new LTOcrZoneCell[size];
            for (int i = 0; i < size; i++)
               cells[i] = Helper.convertZoneCell(list.get(i), dpiX, dpiY);

            int statusCode = Ltocr.OcrPageSetZoneCells(_owner.getOcrPageHandle(), index, cells);
            ExceptionHelper.check(statusCode);
         }
      }
   }
}
