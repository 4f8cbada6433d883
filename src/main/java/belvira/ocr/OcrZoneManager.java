/*
 * Reports which zone types, fill methods and recognition modules the OCR engine can use, and reads
 * or writes a single page zone in its native form. initialize must run first: it fetches the
 * native zone manager handle from the engine and fills the supported and additional arrays from
 * fixed entries plus a check for optional engine files, and until then those fields are null. Most
 * getters first call checkIfOk, which asks the engine to confirm it has been started. The native
 * zone accessors go through the page's zone collection, so each call reads the zone count and the
 * zone fresh from the native page.
 */
package belvira.ocr;

import java.util.ArrayList;

import belvira.ArgumentNullException;
import belvira.ArgumentOutOfRangeException;
import belvira.Platform;
import belvira.RasterExceptionCode;

public class OcrZoneManager
{
	/**
	 * Fixed list that initialize does not probe, unlike _supportedZoneTypes.
	 */
	private static final NativeOcrZoneType[] _supportedNativeZoneTypes = new NativeOcrZoneType[] {
	                                                                         NativeOcrZoneType.TEXT,
	                                                                         NativeOcrZoneType.TABLE,
	                                                                         NativeOcrZoneType.GRAPHIC
	                                                                     };

	// Private data
	private NativeOcrZoneFillMethod[]          _additionalFillMethods;
	/**
	 * Modules outside the supported set; initialize leaves it empty.
	 */
	private NativeOcrZoneRecognitionModule[]   _additionalRecognitionModules;
	private OcrOmrOptions                      _ocrOmrOptions;
	private long                               _ocrZoneManagerHandle;
	private NativeOcrZoneFillMethod[]          _supportedFillMethods;
	private NativeOcrZoneRecognitionModule[]   _supportedRecognitionModules;
	/**
	 * Zone types built in initialize; null before then, so isZoneTypeSupported would throw a
	 * NullPointerException if called earlier.
	 */
	private OcrZoneType[]                      _supportedZoneTypes;

	/**
	 * Engine whose start state checkIfOk verifies and whose handle, directory and runtime file
	 * callback initialize reads.
	 */
	OcrEngine                                 _engine;

	private OcrZoneManager()
	{
	}

	public OcrZoneManager(OcrEngine engine)
	{
		_engine = engine;
	}

	public NativeOcrZoneRecognitionModule[] getSupportedNativeRecognitionModules()
	{
		checkIfOk();
		return _supportedRecognitionModules;
	}

	public boolean isNativeRecognitionModuleSupported(NativeOcrZoneRecognitionModule recognitionModule)
	{
		checkIfOk();

		for (NativeOcrZoneRecognitionModule module : _supportedRecognitionModules)
		{
			if (recognitionModule.getValue() == module.getValue())
				return true;
		}

		return false;
	}

	public NativeOcrZoneRecognitionModule[] getAdditionalNativeRecognitionModules()
	{
		checkIfOk();
		return _additionalRecognitionModules;
	}

	public NativeOcrZoneFillMethod[] getSupportedNativeFillMethods()
	{
		checkIfOk();
		return _supportedFillMethods;
	}

	public boolean isNativeFillMethodSupported(NativeOcrZoneFillMethod fillMethod)
	{
		checkIfOk();

		for (NativeOcrZoneFillMethod method : _supportedFillMethods)
		{
			if (fillMethod.getValue() == method.getValue())
				return true;
		}

		return false;
	}

	public NativeOcrZoneFillMethod[] getAdditionalNativeFillMethods()
	{
		checkIfOk();
		return _additionalFillMethods;
	}

	public NativeOcrZoneType[] getSupportedNativeZoneTypes()
	{
		checkIfOk();
		return _supportedNativeZoneTypes;
	}

	public boolean isNativeZoneTypeSupported(NativeOcrZoneType zoneType)
	{
		checkIfOk();

		for (NativeOcrZoneType type : _supportedNativeZoneTypes)
		{
			if (zoneType.getValue() == type.getValue())
				return true;
		}

		return false;
	}

	public NativeOcrZone getNativeZone(OcrPage page, int zoneIndex)
	{
		if (page == null)
			throw new ArgumentNullException("page");

		// Counting through the page's zone collection also runs that collection's owner check.
		// Valid indices run from 0 to zoneCount - 1, so with 3 zones, index 3 is rejected.
		int zoneCount = page.getZones().size();
		if (zoneIndex < 0)
		{
			throw new ArgumentOutOfRangeException("zoneIndex", zoneIndex, "Must be a value between 0 and " + zoneCount);
		}
		if (zoneIndex >= zoneCount)
		{
			throw new ArgumentOutOfRangeException("zoneIndex", zoneIndex, "Must be a value between 0 and " + zoneCount);
		}

		OcrZone zone = page.getZones().get(zoneIndex);
		NativeOcrZone value = new NativeOcrZone();
		// Fills the new native struct from the zone read at that index.
		Helper.convertZone(zone, value);

		return value;
	}

	public void setNativeZone(OcrPage page, int zoneIndex, NativeOcrZone value)
	{
		if (page == null)
			throw new ArgumentNullException("page");

		int zoneCount = page.getZones().size();
		if (zoneIndex < 0)
		{
			throw new ArgumentOutOfRangeException("zoneIndex", zoneIndex, "Must be a value between 0 and " + zoneCount);
		}
		if (zoneIndex >= zoneCount)
		{
			throw new ArgumentOutOfRangeException("zoneIndex", zoneIndex, "Must be a value between 0 and " + zoneCount);
		}

		OcrZone z = page.getZones().get(zoneIndex);

		// Overwrites the fetched zone's inner _zone with the native values; the page is unchanged
		// until the set below writes the zone back.
		Helper.convertZone(value, z._zone);

		// The set converts the zone again with the page's DPI and stores it at the same index.
		page.getZones().set(zoneIndex, z);
	}

	public OcrZoneType[] getSupportedZoneTypes()
	{
		checkIfOk();
		return _supportedZoneTypes;
	}

	public boolean isZoneTypeSupported(OcrZoneType zoneType)
	{
		checkIfOk();

		for (OcrZoneType type : _supportedZoneTypes)
		{
			if (zoneType.getValue() == type.getValue())
				return true;
		}

		return false;
	}

	public OcrOmrOptions getOmrOptions()
	{
		return _ocrOmrOptions;
	}

	// ********************************************************************************************
	// Internal methods
	// ********************************************************************************************

	void initialize()
	{
		long[] zoneManagerHandle = new long[1];

		// The handle comes first, and its status is checked before any list is built.
		ExceptionHelper.check(Ltocr.OcrEngineGetZoneManager(_engine.getOcrEngineHandle(), zoneManagerHandle));
		_ocrZoneManagerHandle = zoneManagerHandle[0];

		ArrayList<OcrZoneType> supportedZoneTypes = new ArrayList<OcrZoneType>();
		ArrayList<NativeOcrZoneRecognitionModule> supportedRecognitionModules = new ArrayList<NativeOcrZoneRecognitionModule>();
		ArrayList<NativeOcrZoneRecognitionModule> additionalRecognitionModules = new ArrayList<NativeOcrZoneRecognitionModule>();
		ArrayList<NativeOcrZoneFillMethod> supportedFillMethods = new ArrayList<NativeOcrZoneFillMethod>();
		ArrayList<NativeOcrZoneFillMethod> additionalFillMethods = new ArrayList<NativeOcrZoneFillMethod>();

		supportedRecognitionModules.add(NativeOcrZoneRecognitionModule.AUTO);
		supportedRecognitionModules.add(NativeOcrZoneRecognitionModule.OMR);

		// Recognition modules are fixed at AUTO and OMR and do not depend on the probed files, so
		// their arrays can be made before probing.
		_supportedRecognitionModules = supportedRecognitionModules.toArray(new NativeOcrZoneRecognitionModule[supportedRecognitionModules.size()]);
		_additionalRecognitionModules = additionalRecognitionModules.toArray(new NativeOcrZoneRecognitionModule[additionalRecognitionModules.size()]);

		supportedFillMethods.add(NativeOcrZoneFillMethod.DEFAULT);
		supportedFillMethods.add(NativeOcrZoneFillMethod.OMR);

		supportedZoneTypes.add(OcrZoneType.TEXT);
		supportedZoneTypes.add(OcrZoneType.TABLE);
		supportedZoneTypes.add(OcrZoneType.GRAPHIC);

		// ICR is offered only when the platform is 64-bit Windows.
		if (Platform.isWindows())
		{
			if (Platform.is64Bit())
			{
				supportedZoneTypes.add(OcrZoneType.ICR);
			}
		}
		supportedZoneTypes.add(OcrZoneType.OMR);
		supportedZoneTypes.add(OcrZoneType.BARCODE);

		boolean hasMicrEngine;
		boolean hasCmc7Engine;
		boolean hasMrzEngine;
		boolean hasFieldData;

		// The default language template is part of every probed file name.
		String languageTemplate = OcrSettingManager.getDefaultLanguageTemplate();

		OcrRuntimeFileCallbackListener callback = _engine.getRuntimeFileCallback();

		// Probe for the optional engine files, through the runtime file callback if one is set
		if (callback != null)
		{
			// File names are built without a directory, and the callback decides existence: a file
			// counts as present only when the callback returns SUCCESS for an EXISTS request.
			String fileName;
			fileName = Ltocr.OcrEngineGetEngineFile(null, false, languageTemplate, "Micr");
			OcrRuntimeFile runtimeFile = new OcrRuntimeFile(fileName, null, OcrRuntimeFileMode.EXISTS);
			hasMicrEngine = callback.onCallback(_engine, runtimeFile) == RasterExceptionCode.SUCCESS;

			fileName = Ltocr.OcrEngineGetEngineFile(null, false, languageTemplate, "Cmc7");
			runtimeFile = new OcrRuntimeFile(fileName, null, OcrRuntimeFileMode.EXISTS);
			hasCmc7Engine = callback.onCallback(_engine, runtimeFile) == RasterExceptionCode.SUCCESS;

			fileName = Ltocr.OcrEngineGetEngineFile(null, false, languageTemplate, "Mrz");
			runtimeFile = new OcrRuntimeFile(fileName, null, OcrRuntimeFileMode.EXISTS);
			hasMrzEngine = callback.onCallback(_engine, runtimeFile) == RasterExceptionCode.SUCCESS;

			fileName = Ltocr.OcrEngineGetEngineFile(null, false, languageTemplate, "Field");
			runtimeFile = new OcrRuntimeFile(fileName, null, OcrRuntimeFileMode.EXISTS);
			hasFieldData = callback.onCallback(_engine, runtimeFile) == RasterExceptionCode.SUCCESS;
		}
		else
		{
			// Without a callback, full paths under the engine directory are checked on disk.
			String enginePath = _engine.getEngineDirectory();

			hasMicrEngine = Helper.isFileExists(Ltocr.OcrEngineGetEngineFile(enginePath, true, languageTemplate, "Micr"));
			hasCmc7Engine = Helper.isFileExists(Ltocr.OcrEngineGetEngineFile(enginePath, true, languageTemplate, "Cmc7"));
			hasMrzEngine = Helper.isFileExists(Ltocr.OcrEngineGetEngineFile(enginePath, true, languageTemplate, "Mrz"));
			hasFieldData = Helper.isFileExists(Ltocr.OcrEngineGetEngineFile(enginePath, true, languageTemplate, "Field"));
		}

		// The MICR files enable two zone types and two fill methods, MICR and OCR_A; without them
		// both fill methods go to the additional list. With only the MICR files present, the
		// supported fill methods are DEFAULT, OMR, MICR and OCR_A, and the additional list holds
		// CMC7.
		if (hasMicrEngine == true)
		{
			supportedZoneTypes.add(OcrZoneType.MICR);
			supportedFillMethods.add(NativeOcrZoneFillMethod.MICR);
			supportedZoneTypes.add(OcrZoneType.OCR_A);
			supportedFillMethods.add(NativeOcrZoneFillMethod.OCR_A);
		}
		else
		{
			additionalFillMethods.add(NativeOcrZoneFillMethod.MICR);
			additionalFillMethods.add(NativeOcrZoneFillMethod.OCR_A);
		}

		if (hasCmc7Engine == true)
		{
			supportedZoneTypes.add(OcrZoneType.CMC7);
			supportedFillMethods.add(NativeOcrZoneFillMethod.CMC7);
		}
		else
			additionalFillMethods.add(NativeOcrZoneFillMethod.CMC7);

		// MRZ and field data add only a zone type; no fill method depends on them.
		if (hasMrzEngine == true)
			supportedZoneTypes.add(OcrZoneType.MRZ);

		if (hasFieldData == true)
			supportedZoneTypes.add(OcrZoneType.FIELD_DATA);

		_supportedZoneTypes = supportedZoneTypes.toArray(new OcrZoneType[supportedZoneTypes.size()]);
		_supportedFillMethods = supportedFillMethods.toArray(new NativeOcrZoneFillMethod[supportedFillMethods.size()]);
		_additionalFillMethods = additionalFillMethods.toArray(new NativeOcrZoneFillMethod[additionalFillMethods.size()]);

		// Created last, after all arrays are set, and given this manager.
		_ocrOmrOptions = new OcrOmrOptions(this);
	}

	void deInitialize()
	{
		// Only the OMR options are dropped; the handle and support arrays keep their values.
		if (_ocrOmrOptions != null)
			_ocrOmrOptions = null;
	}

	void checkIfOk()
	{
		_engine.checkStarted(false);
	}

	long getOcrZoneManagerHandle()
	{
		return _ocrZoneManagerHandle;
	}
}
