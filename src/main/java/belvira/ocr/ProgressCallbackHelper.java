/*
 * Relays native OCR progress reports to a listener, stamps each report with the page range and
 * current page, and turns a listener's ABORT into a user-abort error code. A start overload sets
 * the listener and range, beginPage moves to the next page, and doCallback or
 * advanceManualOperation then report. The last report data and status are kept for isCanceled and
 * getStatus.
 */
package belvira.ocr;

import belvira.L_ERROR;

class ProgressCallbackHelper
{
   public static ProgressCallbackHelper getEmpty()
   {
      return new ProgressCallbackHelper();
   }

   private int                _firstPageIndex;
   private int                _lastPageIndex;
   private int                _pageIndex;
   private OcrProgressData    _data;
   private OcrProgressListener _callback;
   private OcrProgressStatus   _status;

   public ProgressCallbackHelper()
   {
      _firstPageIndex = 0;
      _lastPageIndex = 0;
      _pageIndex = 0;
      _callback = null;
      _status = OcrProgressStatus.CONTINUE;
   }

   public boolean isUsed()
   {
      return _callback != null;
   }

   void start(OcrProgressListener listener)
   {
      _firstPageIndex = 0;
      _lastPageIndex = 0;
      _pageIndex = 0;
      _callback = listener;
      _status = OcrProgressStatus.CONTINUE;
   }

   void start(OcrProgressListener listener, int firstPageIndex, int lastPageIndex)
   {
      _callback = listener;
      _status = OcrProgressStatus.CONTINUE;
      _firstPageIndex = firstPageIndex;
      _lastPageIndex = lastPageIndex;
      // Starts one before the first page so the first beginPage lands on it: start(l, 3, 7) sets
      // 2, and beginPage then gives 3.
      _pageIndex = firstPageIndex - 1;
   }

   void beginPage()
   {
      _pageIndex++;
   }

   void advanceManualOperation(int percentage)
   {
      // Reports only after doCallback has stored data, and only when the percentage rises; a
      // second 40 after 40 is dropped.
      if (_callback != null && _data != null && percentage > _data.getPercentage())
      {
         _data.setPercentage(percentage);
         _callback.onProgress(_data);
         _status = _data.getStatus();
      }
   }

   public int doCallback(LTOcrProgressData value)
   {
      int returnValue = L_ERROR.SUCCESS.getValue();
      if (_callback != null)
      {
         _data = OcrProgressData.fromProgressData(value);
         // Save operations are passed on without this helper's page indices.
         if (_data.getOperation() != OcrProgressOperation.SAVE_DOCUMENT_PREPARE
             && _data.getOperation() != OcrProgressOperation.SAVE_DOCUMENT
             && _data.getOperation() != OcrProgressOperation.SAVE_DOCUMENT_CONVERT_IMAGE)
         {
            _data.setPageIndices(_firstPageIndex, _lastPageIndex);
            _data.setCurrentPageIndex(_pageIndex);
         }

         _callback.onProgress(_data);
         _status = _data.getStatus();

         // ABORT becomes ERROR_USER_ABORT for the native caller; any other status leaves SUCCESS.
         if (_status == OcrProgressStatus.ABORT)
            returnValue = L_ERROR.ERROR_USER_ABORT.getValue();
      }

      return returnValue;
   }

   public boolean isCanceled()
   {
      return _callback != null && _data != null && _data.getStatus() == OcrProgressStatus.ABORT;
   }

   public OcrProgressStatus getStatus()
   {
      return _status;
   }

   public void setStatus(OcrProgressStatus value)
   {
      _status = value;
   }

   void endPage()
   {
   }
}
