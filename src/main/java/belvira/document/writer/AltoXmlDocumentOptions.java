/*
 * Holds the settings for writing an ALTO XML document and moves them between three forms. The
 * first is Java fields reached through getters and setters. The second is a native
 * DOCWRTALTOXMLOPTIONS structure, which internalToUnmanagedObj builds and internalFreeUnmanaged
 * releases. The third is named XML value elements, which writeXml writes and readXml reads back.
 * Four boolean options (sort, plain text, glyph info, glyph variants) have no fields of their own;
 * they are bits packed into _flags, and that whole word goes to the native structure. Each object
 * from internalToUnmanagedObj should later be passed to internalFreeUnmanaged, which pairs a
 * Delete call with every AllocAndSet call made when it was built.
 */
package belvira.document.writer;

import java.util.AbstractMap;
import java.util.List;

import belvira.internal.StringHelper;

import zenvitec.DOCWRTALTOXMLOPTIONS;
import zenvitec.DOCWRTOPTIONS;
import zenvitec.zenvitecConstants;
import zenvitec.zenvitec_2;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class AltoXmlDocumentOptions extends DocumentOptions {

	private AltoXmlMeasurementUnit _measurementUnit;
	private boolean _formatted;
	private int _firstPhysicalPageNumber;
	private String _fileName;
	private String _processingDateTime;
	private String _processingAgency;
	private String _processingStepDescription;
	private String _processingStepSettings;
	private String _softwareCreator;
	private String _softwareName;
	private String _softwareVersion;
	private String _applicationDescription;
	private String _indentation;
	/**
	 * Bit set behind the sort, plain-text, glyph-info and glyph-variants options. It starts at 0,
	 * so all four start off. Their setters change only their own bit and leave the other bits as
	 * they are.
	 */
	private int _flags;
	/**
	 * Starts at 4 and is handed unchanged to the native structure. clone copies it, but writeXml
	 * and readXml do not carry it.
	 */
	private int _desiredVersion;

	/**
	 * Sets defaults for everything except the descriptive strings (file name, processing and
	 * software details, application description), which stay null until set or read.
	 */
	public AltoXmlDocumentOptions() {
		_measurementUnit = AltoXmlMeasurementUnit.MM10;
		_formatted = false;
		_firstPhysicalPageNumber = 1;
		_indentation = new String("  ");
		_flags = 0;
		_desiredVersion = 4;
	}

	@Override
	public DocumentFormat getFormat() {
		return DocumentFormat.ALTO_XML;
	}

	@Override
	public DocumentOptions clone() {
		AltoXmlDocumentOptions result = new AltoXmlDocumentOptions();
		// The base class copies the general options first; the ALTO-specific fields are copied
		// after it.
		super.copyGeneralTo(result);
		result._measurementUnit = _measurementUnit;
		result._formatted = _formatted;
		result._firstPhysicalPageNumber = _firstPhysicalPageNumber;
		// Indentation is copied even when it is null or empty, unlike the strings below.
		result._indentation = _indentation;

		// Each descriptive string is copied only when it is non-null and non-empty; otherwise the
		// clone's field stays null. For example, a file name of "" becomes null in the clone.
		if (!StringHelper.isNullOrEmpty(_fileName)) {
			result._fileName = _fileName;
		}

		if (!StringHelper.isNullOrEmpty(_processingDateTime)) {
			result._processingDateTime = _processingDateTime;
		}

		if (!StringHelper.isNullOrEmpty(_processingAgency)) {
			result._processingAgency = _processingAgency;
		}

		if (!StringHelper.isNullOrEmpty(_processingStepDescription)) {
			result._processingStepDescription = _processingStepDescription;
		}

		if (!StringHelper.isNullOrEmpty(_processingStepSettings)) {
			result._processingStepSettings = _processingStepSettings;
		}

		if (!StringHelper.isNullOrEmpty(_softwareCreator)) {
			result._softwareCreator = _softwareCreator;
		}

		if (!StringHelper.isNullOrEmpty(_softwareName)) {
			result._softwareName = _softwareName;
		}

		if (!StringHelper.isNullOrEmpty(_softwareVersion)) {
			result._softwareVersion = _softwareVersion;
		}

		if (!StringHelper.isNullOrEmpty(_applicationDescription)) {
			result._applicationDescription = _applicationDescription;
		}

		// Copying the whole flag word carries all four boolean options over at once.
		result._flags = _flags;
		result._desiredVersion = _desiredVersion;

		return result;
	}

	@Override
	public Object internalToUnmanagedObj(int flags) {
		DOCWRTALTOXMLOPTIONS result = new DOCWRTALTOXMLOPTIONS();
		// Fills the general options block inside the ALTO structure, giving it the size of the
		// whole ALTO structure.
		super.fillUnmanaged(result.getOptions(), zenvitec_2.SIZEOF_DOCWRTALTOXMLOPTIONS);
		// The native side receives the unit's numeric value, not its name; the XML form uses the
		// name.
		result.setMeasurementUnit(_measurementUnit.value());
		// Converts the Java boolean into the form the native structure expects.
		result.setFormatted(InternalTools.LM_M2UM_BOOL(_formatted));
		result.setFirstPhysicalPageNumber(_firstPhysicalPageNumber);
		// Each string goes through an AllocAndSet helper; internalFreeUnmanaged undoes these with
		// matching Delete calls.
		zenvitec_2.DOCWRTALTOXMLOPTIONS_AllocAndSet_FileName(result, _fileName);
		zenvitec_2.DOCWRTALTOXMLOPTIONS_AllocAndSet_ProcessingDateTime(result, _processingDateTime);
		zenvitec_2.DOCWRTALTOXMLOPTIONS_AllocAndSet_ProcessingAgency(result, _processingAgency);
		zenvitec_2.DOCWRTALTOXMLOPTIONS_AllocAndSet_ProcessingStepDescription(result, _processingStepDescription);
		zenvitec_2.DOCWRTALTOXMLOPTIONS_AllocAndSet_ProcessingStepSettings(result, _processingStepSettings);
		zenvitec_2.DOCWRTALTOXMLOPTIONS_AllocAndSet_SoftwareCreator(result, _softwareCreator);
		zenvitec_2.DOCWRTALTOXMLOPTIONS_AllocAndSet_SoftwareName(result, _softwareName);
		zenvitec_2.DOCWRTALTOXMLOPTIONS_AllocAndSet_SoftwareVersion(result, _softwareVersion);
		zenvitec_2.DOCWRTALTOXMLOPTIONS_AllocAndSet_ApplicationDescription(result, _applicationDescription);

		// A null or empty indentation is not passed on, so the native structure keeps whatever
		// indentation it already had.
		if (!StringHelper.isNullOrEmpty(_indentation)) {
			result.setIndentation(_indentation);
		}

		// All four boolean options travel in this one field.
		result.setUFlags(_flags);
		result.setNDesiredVersion(_desiredVersion);
		return result;
	}

	@Override
	public DOCWRTOPTIONS internalGetUnmanagedOptions(Object unmanagedObj) {
		// Any object not built by internalToUnmanagedObj gives null, so callers must check the
		// result before using it.
		if (unmanagedObj == null || !(unmanagedObj instanceof DOCWRTALTOXMLOPTIONS)) {
			return null;
		}

		return ((DOCWRTALTOXMLOPTIONS) unmanagedObj).getOptions();
	}

	@Override
	public void internalFreeUnmanaged(Object unmanagedObj) {
		// Objects of another type are ignored without error, so this is a no-op when the object
		// did not come from this class.
		if (unmanagedObj == null || !(unmanagedObj instanceof DOCWRTALTOXMLOPTIONS)) {
			return;
		}

		DOCWRTALTOXMLOPTIONS ltObj = (DOCWRTALTOXMLOPTIONS) unmanagedObj;
		// The strings are reached through ltObj, so they are freed before ltObj.delete() releases
		// the structure itself.
		zenvitec_2.DOCWRTALTOXMLOPTIONS_Delete_FileName(ltObj);
		zenvitec_2.DOCWRTALTOXMLOPTIONS_Delete_ProcessingDateTime(ltObj);
		zenvitec_2.DOCWRTALTOXMLOPTIONS_Delete_ProcessingAgency(ltObj);
		zenvitec_2.DOCWRTALTOXMLOPTIONS_Delete_ProcessingStepDescription(ltObj);
		zenvitec_2.DOCWRTALTOXMLOPTIONS_Delete_ProcessingStepSettings(ltObj);
		zenvitec_2.DOCWRTALTOXMLOPTIONS_Delete_SoftwareCreator(ltObj);
		zenvitec_2.DOCWRTALTOXMLOPTIONS_Delete_SoftwareName(ltObj);
		zenvitec_2.DOCWRTALTOXMLOPTIONS_Delete_SoftwareVersion(ltObj);
		zenvitec_2.DOCWRTALTOXMLOPTIONS_Delete_ApplicationDescription(ltObj);

		ltObj.delete();
	}

	@Override
	void writeXml(Document doc, Element root) {

		// Each option becomes a "value" element keyed by a fixed name; readXml must use the same
		// names. The measurement unit is stored by its name and parsed back with forValue.
		root.appendChild(DocumentWriterHelper.createValueElement(doc, "value", "measurement_unit", _measurementUnit.getName()));
		root.appendChild(DocumentWriterHelper.createValueElement(doc, "value", "formatted", DocumentWriterHelper.stringFromBoolean(_formatted)));
		root.appendChild(DocumentWriterHelper.createValueElement(doc, "value", "first_physical_pagenumber", DocumentWriterHelper.stringFromInt32(_firstPhysicalPageNumber)));
		root.appendChild(DocumentWriterHelper.createValueElement(doc, "value", "file_name", DocumentWriterHelper.stringFromString(_fileName)));
		root.appendChild(DocumentWriterHelper.createValueElement(doc, "value", "processing_date_time", DocumentWriterHelper.stringFromString(_processingDateTime)));
		root.appendChild(DocumentWriterHelper.createValueElement(doc, "value", "processing_agency", DocumentWriterHelper.stringFromString(_processingAgency)));
		root.appendChild(DocumentWriterHelper.createValueElement(doc, "value", "processing_step_description", DocumentWriterHelper.stringFromString(_processingStepDescription)));

		root.appendChild(DocumentWriterHelper.createValueElement(doc, "value", "processing_step_settings", DocumentWriterHelper.stringFromString(_processingStepSettings)));
		root.appendChild(DocumentWriterHelper.createValueElement(doc, "value", "software_creator", DocumentWriterHelper.stringFromString(_softwareCreator)));
		root.appendChild(DocumentWriterHelper.createValueElement(doc, "value", "software_name", DocumentWriterHelper.stringFromString(_softwareName)));
		root.appendChild(DocumentWriterHelper.createValueElement(doc, "value", "software_version", DocumentWriterHelper.stringFromString(_softwareVersion)));
		root.appendChild(DocumentWriterHelper.createValueElement(doc, "value", "application_description", DocumentWriterHelper.stringFromString(_applicationDescription)));
		root.appendChild(DocumentWriterHelper.createValueElement(doc, "value", "indentation", DocumentWriterHelper.stringFromString(_indentation)));

		// The flag bits are written as four separate booleans, not as the raw _flags number.
		root.appendChild(DocumentWriterHelper.createValueElement(doc, "value", "sort", DocumentWriterHelper.stringFromBoolean(getSort())));
		root.appendChild(DocumentWriterHelper.createValueElement(doc, "value", "plain_text", DocumentWriterHelper.stringFromBoolean(getPlainText())));
		root.appendChild(DocumentWriterHelper.createValueElement(doc, "value", "show_glyph_info", DocumentWriterHelper.stringFromBoolean(getShowGlyphInfo())));
		root.appendChild(DocumentWriterHelper.createValueElement(doc, "value", "show_glyph_variants", DocumentWriterHelper.stringFromBoolean(getShowGlyphVariants())));

	}

	@Override
	void readXml(Node root, List<AbstractMap.SimpleEntry<String, String>> optionsDic) {
		// Only the key/value pairs in optionsDic are used; root is not read. Unknown keys are
		// skipped, keys that are absent keep their current values, and a repeated key is applied
		// in order, so the last one wins.
		for (AbstractMap.SimpleEntry<String, String> node : optionsDic) {
			if ("measurement_unit".equals(node.getKey())) {
				// Reads the unit by name, which matches what writeXml stores with getName.
				_measurementUnit = AltoXmlMeasurementUnit.forValue(node.getValue());
			} else if ("formatted".equals(node.getKey())) {
				_formatted = DocumentWriterHelper.stringToBoolean(node.getValue());
			} else if ("first_physical_pagenumber".equals(node.getKey())) {
				_firstPhysicalPageNumber = DocumentWriterHelper.stringToInt32(node.getValue());
			} else if ("file_name".equals(node.getKey())) {
				_fileName = DocumentWriterHelper.stringToString(node.getValue());
			} else if ("processing_date_time".equals(node.getKey())) {
				_processingDateTime = DocumentWriterHelper.stringToString(node.getValue());
			} else if ("processing_agency".equals(node.getKey())) {
				_processingAgency = DocumentWriterHelper.stringToString(node.getValue());
			} else if ("processing_step_description".equals(node.getKey())) {
				_processingStepDescription = DocumentWriterHelper.stringToString(node.getValue());
			} else if ("processing_step_settings".equals(node.getKey())) {
				_processingStepSettings = DocumentWriterHelper.stringToString(node.getValue());
			} else if ("software_creator".equals(node.getKey())) {
				_softwareCreator = DocumentWriterHelper.stringToString(node.getValue());
			} else if ("software_name".equals(node.getKey())) {
				_softwareName = DocumentWriterHelper.stringToString(node.getValue());
			} else if ("software_version".equals(node.getKey())) {
				_softwareVersion = DocumentWriterHelper.stringToString(node.getValue());
			} else if ("application_description".equals(node.getKey())) {
				_applicationDescription = DocumentWriterHelper.stringToString(node.getValue());
			} else if ("indentation".equals(node.getKey())) {
				// Unlike the native path, an empty indentation read here is kept as it was
				// returned.
				_indentation = DocumentWriterHelper.stringToString(node.getValue());
			} else if ("sort".equals(node.getKey())) {
				// These setters change one bit of _flags each, so the order of the four keys does
				// not matter.
				setSort(DocumentWriterHelper.stringToBoolean(node.getValue()));
			} else if ("plain_text".equals(node.getKey())) {
				setPlainText(DocumentWriterHelper.stringToBoolean(node.getValue()));
			} else if ("show_glyph_info".equals(node.getKey())) {
				setShowGlyphInfo(DocumentWriterHelper.stringToBoolean(node.getValue()));
			} else if ("show_glyph_variants".equals(node.getKey())) {
				setShowGlyphVariants(DocumentWriterHelper.stringToBoolean(node.getValue()));
			}
		}
	}

	public AltoXmlMeasurementUnit getMeasurementUnit() {
		return _measurementUnit;
	}

	public void setMeasurementUnit(AltoXmlMeasurementUnit value) {
		_measurementUnit = value;
	}

	public String getFileName() {
		return _fileName;
	}

	/**
	 * Null and empty are both accepted here; clone turns an empty name into null, and the native
	 * path passes the value to its AllocAndSet helper.
	 */
	public void setFileName(String value) {
		_fileName = value;
	}

	public String getProcessingDateTime() {
		return _processingDateTime;
	}

	public void setProcessingDateTime(String value) {
		_processingDateTime = value;
	}

	public String getProcessingAgency() {
		return _processingAgency;
	}

	public void setProcessingAgency(String value) {
		_processingAgency = value;
	}

	public String getProcessingStepDescription() {
		return _processingStepDescription;
	}

	public void setProcessingStepDescription(String value) {
		_processingStepDescription = value;
	}

	public String getProcessingStepSettings() {
		return _processingStepSettings;
	}

	public void setProcessingStepSettings(String value) {
		_processingStepSettings = value;
	}

	public String getSoftwareCreator() {
		return _softwareCreator;
	}

	public void setSoftwareCreator(String value) {
		_softwareCreator = value;
	}

	public String getSoftwareName() {
		return _softwareName;
	}

	public void setSoftwareName(String value) {
		_softwareName = value;
	}

	public String getSoftwareVersion() {
		return _softwareVersion;
	}

	public void setSoftwareVersion(String value) {
		_softwareVersion = value;
	}

	public String getApplicationDescription() {
		return _applicationDescription;
	}

	public void setApplicationDescription(String value) {
		_applicationDescription = value;
	}

	public int getFirstPhysicalPageNumber() {
		return _firstPhysicalPageNumber;
	}

	public void setFirstPhysicalPageNumber(int value) {
		_firstPhysicalPageNumber = value;
	}

	public boolean getFormatted() {
		return _formatted;
	}

	public void setFormatted(boolean value) {
		_formatted = value;
	}

	public String getIndentation() {
		return _indentation;
	}

	public void setIndentation(String value) {
		_indentation = value;
	}

	public boolean getSort() {
		// True only when every bit of the sort mask is set in _flags; other bits do not affect the
		// result.
		return ((_flags & zenvitecConstants.DOCWRT_ALTOXML_Sort) == zenvitecConstants.DOCWRT_ALTOXML_Sort);
	}

	public void setSort(boolean value) {
		// OR turns the sort bit on; AND with the complement turns it off. All other bits stay as
		// they are.
		if (value) {
			_flags |= zenvitecConstants.DOCWRT_ALTOXML_Sort;
		} else {
			_flags &= ~zenvitecConstants.DOCWRT_ALTOXML_Sort;
		}
	}

	public boolean getPlainText() {
		// Same mask test as getSort, applied to the plain-text bit.
		return ((_flags & zenvitecConstants.DOCWRT_ALTOXML_PlainText) == zenvitecConstants.DOCWRT_ALTOXML_PlainText);
	}

	public void setPlainText(boolean value) {
		// Sets or clears only the plain-text bit, in the same way as setSort.
		if (value) {
			_flags |= zenvitecConstants.DOCWRT_ALTOXML_PlainText;
		} else {
			_flags &= ~zenvitecConstants.DOCWRT_ALTOXML_PlainText;
		}
	}

	public boolean getShowGlyphInfo() {
		// Same mask test, applied to the glyph-info bit.
		return ((_flags & zenvitecConstants.DOCWRT_ALTOXML_ShowGlyphInfo) == zenvitecConstants.DOCWRT_ALTOXML_ShowGlyphInfo);
	}

	public void setShowGlyphInfo(boolean value) {
		// Sets or clears only the glyph-info bit.
		if (value) {
			_flags |= zenvitecConstants.DOCWRT_ALTOXML_ShowGlyphInfo;
		} else {
			_flags &= ~zenvitecConstants.DOCWRT_ALTOXML_ShowGlyphInfo;
		}
	}

	public boolean getShowGlyphVariants() {
		// Same mask test, applied to the glyph-variants bit.
		return ((_flags & zenvitecConstants.DOCWRT_ALTOXML_ShowGlyphVariants) == zenvitecConstants.DOCWRT_ALTOXML_ShowGlyphVariants);
	}

	public void setShowGlyphVariants(boolean value) {
		// Sets or clears only the glyph-variants bit, leaving the other three options unchanged.
		if (value) {
			_flags |= zenvitecConstants.DOCWRT_ALTOXML_ShowGlyphVariants;
		} else {
			_flags &= ~zenvitecConstants.DOCWRT_ALTOXML_ShowGlyphVariants;
		}
	}
}
