/*
 * Turns the visible objects of one annotation container into drawing calls on a native document
 * writer, one object at a time. convertAnnotations walks the children in order. It picks a writer
 * method by runtime type, and in one case by id, and stops at the first call that does not return
 * SUCCESS, returning that code. Each writer maps the object's container coordinates, lengths,
 * rectangles and fonts through the container's mapper. It fills native LOGPEN, LOGBRUSH and
 * LOGFONT structures from the object's stroke, fill and font, passes them with the writer handle
 * to a zenvitec_2 call, and deletes them afterward. Many writers are built on others: text draws
 * its rectangle first, notes and stamps add shapes around a text call, and rulers and protractors
 * add gauges, tick marks, arcs and labels on top of a polyline. Several writers change the
 * annotation while drawing it, such as label text and position, font height and dirty flags.
 */
package belvira.document.writer;

import java.util.Arrays;
import java.util.HashMap;

import belvira.L_ERROR;
import belvira.LeadLengthD;
import belvira.LeadPointD;
import belvira.LeadRectD;
import belvira.LeadSizeD;
import belvira.LeadStreamFactory;
import belvira.RasterImage;
import belvira.annotations.engine.AnnAngularUnit;
import belvira.annotations.engine.AnnAudioObject;
import belvira.annotations.engine.AnnBrush;
import belvira.annotations.engine.AnnContainer;
import belvira.annotations.engine.AnnContainerMapper;
import belvira.annotations.engine.AnnCurveObject;
import belvira.annotations.engine.AnnEllipseObject;
import belvira.annotations.engine.AnnEncryptObject;
import belvira.annotations.engine.AnnFillRule;
import belvira.annotations.engine.AnnFixedStateOperations;
import belvira.annotations.engine.AnnFont;
import belvira.annotations.engine.AnnFontStyle;
import belvira.annotations.engine.AnnFreehandHotspotObject;
import belvira.annotations.engine.AnnHiliteObject;
import belvira.annotations.engine.AnnHorizontalAlignment;
import belvira.annotations.engine.AnnHotspotObject;
import belvira.annotations.engine.AnnImageObject;
import belvira.annotations.engine.AnnLabel;
import belvira.annotations.engine.AnnLabelRestriction;
import belvira.annotations.engine.AnnLineEnding;
import belvira.annotations.engine.AnnMediaObject;
import belvira.annotations.engine.AnnNoteObject;
import belvira.annotations.engine.AnnObject;
import belvira.annotations.engine.AnnPicture;
import belvira.annotations.engine.AnnPointObject;
import belvira.annotations.engine.AnnPolyRulerObject;
import belvira.annotations.engine.AnnPolylineObject;
import belvira.annotations.engine.AnnProtractorObject;
import belvira.annotations.engine.AnnRectangleObject;
import belvira.annotations.engine.AnnRedactionObject;
import belvira.annotations.engine.AnnRubberStampObject;
import belvira.annotations.engine.AnnSolidColorBrush;
import belvira.annotations.engine.AnnStampObject;
import belvira.annotations.engine.AnnStickyNoteObject;
import belvira.annotations.engine.AnnStroke;
import belvira.annotations.engine.AnnTextDecorations;
import belvira.annotations.engine.AnnTextObject;
import belvira.annotations.engine.AnnTextPointerObject;
import belvira.annotations.engine.AnnTextReviewObject;
import belvira.annotations.engine.AnnTextRollupObject;
import belvira.annotations.engine.AnnThickness;
import belvira.annotations.engine.AnnUnit;
import belvira.annotations.engine.AnnVerticalAlignment;
import belvira.annotations.engine.LeadPointCollection;
import belvira.annotations.engine.RulerHelper;
import belvira.annotations.engine.Utils;
import belvira.codecs.RasterCodecs;
import belvira.drawing.RenderingEngineFactory;
import belvira.drawing.internal.DrwEngine;
import belvira.drawing.internal.DrwEngineType;
import belvira.drawing.internal.DrwFont;
import belvira.drawing.internal.DrwFontStyle;
import belvira.internal.PrimitivesConverter;
import belvira.internal.StringHelper;

import zenvitec.LOGBRUSH;
import zenvitec.LOGFONT;
import zenvitec.LOGPEN;
import zenvitec.zenvitec_2;

import ltkrn.L_POINT;
import ltkrn.L_RECT;

/**
 * Holds only the writer handle, the state value and the container, so every writer method reads
 * its input from the annotation passed in and from the container's mapper.
 */
class AnnotWriter {
    /**
     * Brush color written by both getLogBrush overloads before any solid fill color replaces it,
     * so objects without a solid fill still carry this value.
     */
    private static final int DEFAULT_COLOR = 0x00FFFFFF; // White
    
    /**
     * Passed as the second argument of every native writer call, right after the interface handle.
     */
    private long _stateObject;
    /**
     * Native writer handle given to the constructor and passed as the first argument of every
     * zenvitec_2 drawing call; this class neither creates nor releases it.
     */
    private long _docWriterInterface;
    /**
     * Source of the objects to write and of the mapper that converts every point, length,
     * rectangle and font before drawing.
     */
    private AnnContainer _container;
    
    /**
     * The mapper is fetched from the container on each call rather than stored, so all conversions
     * use whatever mapper the container holds at that moment.
     */
    private AnnContainerMapper getMapper() {
        return _container.getMapper();
    }
    
    /**
     * Only stores its arguments; no native call is made until convertAnnotations runs.
     */
    public AnnotWriter(long docWriterInterface, AnnContainer container) {
        _docWriterInterface = docWriterInterface;
        
        _container = container;
    }
    
    /**
     * Returns SUCCESS for an empty container or one whose children are all invisible. When a child
     * matches no branch, ret keeps the previous object's value, which can only be SUCCESS, because
     * any other code ends the loop.
     */
    public int convertAnnotations() {
        AnnContainer container = _container;
        int ret = L_ERROR.SUCCESS.getValue();
        // The child list size is read again on every pass, and children are written in list order,
        // so later children are drawn over earlier ones.
        for(int i = 0; i < container.getChildren().size(); i++) {
            AnnObject curObj = container.getChildren().get(i);
            if(!curObj.isVisible())
                continue;
            // The branches are tested top to bottom and the first match wins, so an object that
            // passes several instanceof tests is written only by the earliest one. Moving a branch
            // changes which writer handles such objects.
            if(curObj instanceof AnnEllipseObject) {
                ret = writeEllipse(curObj);
            } else if(curObj instanceof AnnEncryptObject) {
                ret = writeEncrypt(curObj);
            } else if(curObj instanceof AnnHiliteObject) {
                ret = writeHilite(curObj);
            } else if(curObj instanceof AnnRedactionObject) {
                ret = writeRedact(curObj);
            } else if(curObj instanceof AnnRubberStampObject) {
                ret = writeRubberStamp(curObj);
            } else if(curObj instanceof AnnAudioObject) {
                ret = writeAudio(curObj);
            } else if(curObj instanceof AnnMediaObject) {
                ret = writeMedia(curObj);
            } else if(curObj instanceof AnnHotspotObject) {
                ret = writeHotspot(curObj);
            } else if(curObj instanceof AnnImageObject) {
                ret = writeImage(curObj);
            } else if(curObj instanceof AnnTextRollupObject) {
                ret = writeTextRollup(curObj);
            } else if(curObj instanceof AnnNoteObject) {
                ret = writeNote(curObj);
            } else if(curObj instanceof AnnStampObject) {
                ret = writeStamp(curObj);
            } else if(curObj instanceof AnnTextPointerObject) {
                ret = writeTextPointer(curObj);
            } else if(curObj instanceof AnnTextObject) {
                ret = writeText(curObj);
            } else if(curObj instanceof AnnRectangleObject) {
                ret = writeRectangle(curObj);
            } else if(curObj instanceof AnnPointObject) {
                ret = writePoint(curObj);
            } else if(curObj instanceof AnnStickyNoteObject) {
                ret = writeStickyNote(curObj);
            } else if(curObj instanceof AnnTextReviewObject) {
                ret = writeTextReview(curObj);
            } else if(curObj instanceof AnnProtractorObject) {
                ret = writeProtractor(curObj);
            } else if(curObj instanceof AnnPolyRulerObject) {
                ret = writePolyRuler(curObj);
            } else if(curObj.getId() == -9) {
                // Objects with id -9 are written as pointers
                ret = writePointer(curObj);
            } else if(curObj instanceof AnnFreehandHotspotObject) {
                ret = writeFreehandHotspot(curObj);
            } else if(curObj instanceof AnnCurveObject) {
                ret = writeCurve(curObj);
            } else if(curObj instanceof AnnPolylineObject) {
                ret = writePolyline(curObj);
            }
            
            
            // The first failure ends the walk: later children are not written, and the failing
            // code becomes the method's result.
            if(ret != L_ERROR.SUCCESS.getValue()) {
                break;
            }
        }
        
        return ret;
    }

    
        
    
    
    /**
     * The int casts truncate toward zero, so 3.9 becomes 3 and -3.9 becomes -3; nothing is
     * rounded.
     */
    private L_POINT pointDToL_Point(LeadPointD point) {
        L_POINT result = new L_POINT();
        
        result.setX((int)point.getX());
        result.setY((int)point.getY());
        
        return result;
    }
    
    /**
     * Same truncation for loose coordinates. It is used for the ellipse center, the zero start
     * point of the text outline and the far corner of a label background.
     */
    private L_POINT pointDToL_Point(double x,double y) {
        L_POINT result = new L_POINT();
        
        result.setX((int)x);
        result.setY((int)y);
        
        return result;
    }
    
    /**
     * Keeps the input order one for one. An empty input gives an empty array, and every caller of
     * the native polygon and polyline calls gets its points through here.
     */
    private L_POINT[] convertPoints(LeadPointD[] pts) {
        int count = pts.length;
        if(count == 0) {
            return new L_POINT[0];
        }
        
        L_POINT[] result = new L_POINT[count];
        for (int i = 0; i < count; i++) {
           
            result[i] = pointDToL_Point(pts[i]);
        }
        
        return result;
    }
    
    /**
     * Maps a container point to output coordinates with the given fixed-state flags. Callers pass
     * the object's own flags, so pinned objects map the same way as their bounds and points.
     */
    private LeadPointD pointFromContainerCoordinates(LeadPointD point,int fixedState) {
        return getMapper().pointFromContainerCoordinates(point, fixedState);
    }
    
    /**
     * The reverse mapping takes no fixed-state flags. The protractor and ruler code use it to turn
     * output-space positions back into container positions for labels.
     */
    private LeadPointD pointToContainerCoordinates(LeadPointD point) {
        return getMapper().pointToContainerCoordinates(point);
    }
    
    /**
     * Returns a plain double, so callers that need a LeadLengthD wrap the result again themselves.
     */
    private double lengthFromContainerCoordinates(LeadLengthD length,int fixedState) {
        return getMapper().lengthFromContainerCoordinates(length, fixedState);
    }
        
    /**
     * Bounds are mapped with the object's own fixed-state operations, so pictures and ellipses
     * follow the same transform as the object's points.
     */
    private LeadRectD getObjBounds(AnnObject obj) {
        return getMapper().rectFromContainerCoordinates(obj.getBounds(), obj.getFixedStateOperations());
    }
    
    /**
     * Copies the point collection to an array and maps the whole array at once with the object's
     * fixed-state operations. The result has the same length and order as getPoints, which the
     * index-based callers rely on.
     */
    private LeadPointD[] getObjPoints(AnnObject obj) {
        return getMapper().pointsFromContainerCoordinates(obj.getPoints().toArray(new LeadPointD[0]), obj.getFixedStateOperations());
    }
    
    /**
     * The pen color is set only for a solid color brush; any other brush leaves whatever color the
     * LOGPEN already held.
     */
    private void getLogPen(AnnStroke stroke,LOGPEN logPen) {
        AnnSolidColorBrush brush = (stroke.getStroke() instanceof AnnSolidColorBrush) ? (AnnSolidColorBrush)stroke.getStroke() : null;
        
        if (brush != null) {
            logPen.setLopnColor(InternalTools.convertClrValFromString(brush.getColor()));
        }
        
        // Style
        logPen.setLopnStyle(zenvitec_2.PS_SOLID);
        
        // The dash array length picks the style. An empty array keeps PS_SOLID. Two entries give
        // PS_DASH when the first is at least 5, so {6, 2} is a dash and {2, 2} is a dot. Six
        // entries give PS_DASHDOTDOT. Any other length, such as 4, stays solid.
        if (stroke.getStrokeDashArray().length > 0) {
            if (stroke.getStrokeDashArray().length == 2) {
                if (stroke.getStrokeDashArray()[0] >= 5) {
                    logPen.setLopnStyle(zenvitec_2.PS_DASH);
                } else {
                    logPen.setLopnStyle(zenvitec_2.PS_DOT);
                }
            } else if (stroke.getStrokeDashArray().length == 6) {
                logPen.setLopnStyle(zenvitec_2.PS_DASHDOTDOT);
            }
        }
        
        // Width
        logPen.getLopnWidth().setX((int)stroke.getStrokeThickness().getValue());
        // Only X carries the pen width; Y is always written as zero.
        logPen.getLopnWidth().setY(0);
    }
    
    /**
     * The pen is reset to zero width and PS_NULL first, so an object that does not support a
     * stroke gets no outline. When a stroke is supported, the stroke overload replaces the style
     * and width and may set the color.
     */
    private void getLogPen(AnnObject obj,LOGPEN logPen) {        
        
        logPen.getLopnWidth().setX(0);
        logPen.getLopnWidth().setY(0);
        logPen.setLopnStyle(zenvitec_2.PS_NULL);
        
        if(obj.getSupportsStroke()) {
            getLogPen(obj.getStroke(),logPen);
        }        
    }
    
    /**
     * All three fields are reset on every call, so a LOGBRUSH reused across calls does not keep an
     * earlier color. A null or non-solid brush fails the instanceof test and leaves the defaults.
     */
    private void getLogBrush(AnnBrush brush,LOGBRUSH logBrush) {
        logBrush.setLbColor(DEFAULT_COLOR);
        logBrush.setLbStyle(zenvitec_2.BS_NULL);
        logBrush.setLbHatch(0);
        
        AnnSolidColorBrush solidColorBrush = (brush instanceof AnnSolidColorBrush) ? (AnnSolidColorBrush)brush : null;
        
        // Only solid color brushes set a color
        if(solidColorBrush != null) {            
            logBrush.setLbColor(InternalTools.convertClrValFromString(solidColorBrush.getColor()));
        }
    }
    
    /**
     * Same reset as the brush overload, but the color is taken from the object's fill, and only
     * when the object supports fill and that fill is a solid color brush.
     */
    private void getLogBrush(AnnObject obj,LOGBRUSH logBrush) {
        logBrush.setLbColor(DEFAULT_COLOR);
        logBrush.setLbStyle(zenvitec_2.BS_NULL);
        logBrush.setLbHatch(0);
        
        if(obj.getSupportsFill()) {
            AnnSolidColorBrush solidColor = (obj.getFill() instanceof AnnSolidColorBrush) ? (AnnSolidColorBrush)obj.getFill(): null;
            if(solidColor != null) {
                logBrush.setLbColor(InternalTools.convertClrValFromString(solidColor.getColor()));
            }
        }
    }
        
    /**
     * The height is copied straight from the font height without the DPI scaling that getTextSize
     * applies. ITALIC and OBLIQUE both set the italic flag.
     */
    private void getLogFont(AnnFont font,LOGFONT logFont) {
        logFont.setLfFaceName(convertString(font.getFontFamilyName()));
        logFont.setLfHeight(font.getFontHeight());
        
        logFont.setLfItalic((short)((font.getFontStyle() == AnnFontStyle.ITALIC || font.getFontStyle() == AnnFontStyle.OBLIQUE) ? 1 : 0));
        // EXTRA_BLACK maps to FW_HEAVY. A weight not listed leaves the LOGFONT weight at whatever
        // it already held.
        switch (font.getFontWeight()) {
            case NORMAL:
                logFont.setLfWeight(zenvitec_2.FW_NORMAL);
                break;
            case THIN:
                logFont.setLfWeight(zenvitec_2.FW_THIN);
                break;
            case EXTRA_LIGHT:
                logFont.setLfWeight(zenvitec_2.FW_EXTRALIGHT);
                break;
            case LIGHT:
                logFont.setLfWeight(zenvitec_2.FW_LIGHT);
                break;
            case MEDIUM:
                logFont.setLfWeight(zenvitec_2.FW_MEDIUM);
                break;
            case SEMI_BOLD:
                logFont.setLfWeight(zenvitec_2.FW_SEMIBOLD);
                break;
            case BOLD:
                logFont.setLfWeight(zenvitec_2.FW_BOLD);
                break;
            case EXTRA_BOLD:
                logFont.setLfWeight(zenvitec_2.FW_EXTRABOLD);
                break;
            case BLACK:
                logFont.setLfWeight(zenvitec_2.FW_BLACK);
                break;
            case EXTRA_BLACK:
                logFont.setLfWeight(zenvitec_2.FW_HEAVY);
                break;
            default:
                break;
        }
        
        // Decoration flags are tested as bits and are only ever set to 1, never cleared. Callers
        // therefore pass a new LOGFONT each time so that flags from an earlier font cannot carry
        // over.
        if((font.getTextDecoration() & AnnTextDecorations.STRIKETHROUGH.getValue()) == AnnTextDecorations.STRIKETHROUGH.getValue()) {
            logFont.setLfStrikeOut((short)1);
        }
        
        if((font.getTextDecoration() & AnnTextDecorations.UNDERLINE.getValue()) == AnnTextDecorations.UNDERLINE.getValue()) {
            logFont.setLfUnderline((short)1);
        }        
    }
    
    /**
     * Measures text the way it will appear. It builds a drawing style mask from the annotation
     * font, creates a drawing engine of the default type, and creates a font sized for that
     * engine's DPI. It then measures the string inside a rectangle of the given size at the origin
     * and returns only the measured width and height.
     */
    private LeadSizeD getTextSize(String text, AnnFont font, LeadSizeD size) {
        DrwEngine engine = null;
        try {
            int style = 0;

            // A font style other than ITALIC, OBLIQUE or NORMAL leaves the style at 0 before the
            // bold and decoration bits are added.
            switch (font.getFontStyle()) {
                case ITALIC:
                case OBLIQUE:
                    style = DrwFontStyle.ITALIC.getValue();
                    break;
                case NORMAL:
                    style = DrwFontStyle.REGULAR.getValue();
                    break;
                default:
                    break;
            }

            // Only SEMI_BOLD and heavier weights add the bold bit; MEDIUM and lighter weights
            // measure as regular.
            switch (font.getFontWeight()) {
                case SEMI_BOLD:
                case BOLD:
                case EXTRA_BOLD:
                case BLACK:
                case EXTRA_BLACK:
                    style |= DrwFontStyle.BOLD.getValue();
                    break;
                default:
                    break;
            }

            if ((font.getTextDecoration() & AnnTextDecorations.STRIKETHROUGH.getValue()) == AnnTextDecorations.STRIKETHROUGH.getValue()) {
                style |= DrwFontStyle.STRIKEOUT.getValue();
            }

            if ((font.getTextDecoration() & AnnTextDecorations.UNDERLINE.getValue()) == AnnTextDecorations.UNDERLINE.getValue()) {
                style |= DrwFontStyle.UNDERLINE.getValue();
            }

            // A new engine is created and disposed on every call, so a text object with several
            // lines creates several engines.
            engine = new DrwEngine(DrwEngineType.forValue(RenderingEngineFactory.getDefaultEngine()));

            DrwFont gdiFont = null;
            try {
                // The point size is scaled to engine pixels by DPI / 72; at 96 DPI a 12-point font
                // gives 96 * 12 / 72 = 16.
                gdiFont = engine.newFont(font.getFontFamilyName(), engine.getDPI() * font.getFontHeight() / 72.0, style);
                LeadRectD textRect = engine.measureString(text, gdiFont, new LeadRectD(0, 0, size.getWidth(), size.getHeight()), null);
                return new LeadSizeD(textRect.getWidth(), textRect.getHeight());
            } finally {
                if (gdiFont != null) {
                    engine.destroy(gdiFont);
                }
            }
        } finally {
            if (engine != null) {
                engine.dispose();
            }
        }
    }
    
    /**
     * Returns the signed difference a - b after wrapping. With clockWise set, a difference beyond
     * 180 is wrapped to the short way: a=350, b=10 gives 340, then -20. Without it, a difference
     * under 180 is pushed the long way: a=30, b=10 gives 20, then -340, and a=10, b=30 gives -20,
     * then 340. A difference of exactly 180 is left as it is. The inputs are taken as degrees, and
     * the result is converted to radians only for RADIAN.
     */
    private double getAngle(double a,double b,boolean clockWise,AnnAngularUnit unit) {
        double angle;
        angle = a - b;
        
        if(clockWise) {
            if (Math.abs(angle) > 180) {
                if(angle > 0) {
                    angle -= 360;
                } else {
                    angle += 360;
                }
            }
        } else if(Math.abs(angle) < 180) {
            if(angle > 0) {
                angle -= 360;
            } else {
                angle += 360;
            }
        }
        
        if(unit == AnnAngularUnit.RADIAN) {
            angle = Utils.degreesToRadian(angle);
        }
        
        return angle;
    }
    
    /**
     * The precision is truncated to an int before formatting. If the map has no entry for the
     * unit, String.format writes the word null after the number.
     */
    private String getAngleText(double angle,double precision,AnnAngularUnit unit,HashMap<AnnAngularUnit,String> abbreviation) {
        return String.format("%s %s", Utils.precisionFormat((int)precision, angle), abbreviation.get(unit));
    }
    
    // Picks the side of the center point where the angle label is placed
    private int getTextPart(LeadPointD textPoint, LeadPointD centerPoint, LeadPointD endPoint, double startAngle,double endAngle, boolean clockWiseDirection, AnnAngularUnit unit) {
        // Returns one of four placement codes from the signs of the offsets of textPoint from
        // endPoint (dx1, dy1) and from centerPoint (dv1, da1). When all four signs agree, a code
        // is returned at once. Mixed sign patterns compare the angles or use the direction flag,
        // and anything unresolved falls through to LEFT_TOP. Coincident points make every offset
        // zero, which matches the first test and gives RIGHT_BOTTOM.
        final int LEFT_TOP = 0x0001,
                RIGHT_BOTTOM = 0x0002,
                LEFT_BOTTOM = 0x0003,
                RIGHT_TOP = 0x0004;

        double dy1 = textPoint.getY() - endPoint.getY();
        double dx1 = textPoint.getX() - endPoint.getX();
        double da1 = textPoint.getY() - centerPoint.getY();
        double dv1 = textPoint.getX() - centerPoint.getX();

        // Only the sign of this value is read below, and converting degrees to radians keeps the
        // sign, so the unit does not change the outcome.
        double angle = getAngle(startAngle, endAngle, clockWiseDirection, unit);
        
        if (da1 <= 0 && dv1 <= 0 && dy1 <= 0 && dx1 <= 0) {
            return RIGHT_BOTTOM;
        }

        if (da1 >= 0 && dv1 >= 0 && dy1 >= 0 && dx1 >= 0) {
            return RIGHT_TOP;
        }

        if (da1 <= 0 && dv1 >= 0 && dy1 <= 0 && dx1 >= 0) {
            return LEFT_TOP;
        }

        if (da1 >= 0 && dv1 <= 0 && dy1 >= 0 && dx1 <= 0) {
            return LEFT_BOTTOM;
        }

        // The point is to the right of both other points while the vertical signs differ. The
        // larger of the two angles is reflected as 360 - x before comparing. For example, start
        // 300 and end 40 become 60 and 40, so the first sub-case returns RIGHT_TOP. The angles are
        // local copies, so the reflection never reaches the caller.
        if (da1 >= 0 && dv1 >= 0 && dy1 <= 0 && dx1 >= 0
                || dy1 >= 0 && dx1 >= 0 && da1 <= 0 && dv1 >= 0) {
            if (startAngle > endAngle) {
                startAngle = 360 - startAngle;
            } else {
                endAngle = 360 - endAngle;
            }

            if (da1 >= 0 && dv1 >= 0 && dy1 <= 0 && dx1 >= 0) {
                if (!(startAngle < endAngle)) {
                    return RIGHT_TOP;
                }
            } else if (startAngle < endAngle) {
                return RIGHT_TOP;
            }
        } else if (da1 >= 0 && dv1 >= 0 && dy1 <= 0 && dx1 <= 0
                || dy1 >= 0 && dx1 >= 0 && da1 <= 0 && dv1 <= 0) {
            if (da1 >= 0 && dv1 >= 0 && dy1 <= 0 && dx1 <= 0) {
                if (angle < 0 ? clockWiseDirection : !clockWiseDirection) {
                    return LEFT_BOTTOM;
                }
            } else if (angle < 0 ? !clockWiseDirection : clockWiseDirection) {
                return LEFT_BOTTOM;
            }
        } else if (da1 >= 0 && dv1 <= 0 && dy1 <= 0 && dx1 >= 0
                || dy1 >= 0 && dx1 <= 0 && da1 <= 0 && dv1 >= 0) {
            if (da1 >= 0 && dv1 <= 0 && dy1 <= 0 && dx1 >= 0) {
                if (angle < 0 ? !clockWiseDirection : clockWiseDirection) {
                    return RIGHT_TOP;
                }
            } else if (angle < 0 ? clockWiseDirection : !clockWiseDirection) {
                return RIGHT_TOP;
            }
            return RIGHT_BOTTOM;
        } else if (da1 >= 0 && dv1 >= 0 && dy1 >= 0 && dx1 <= 0
                || dy1 >= 0 && dx1 >= 0 && da1 >= 0 && dv1 <= 0) {
            if (startAngle > endAngle) {
                startAngle = 180 - startAngle;
            } else {
                endAngle = 180 - endAngle;
            }

            if (da1 >= 0 && dv1 >= 0 && dy1 >= 0 && dx1 <= 0) {
                if (!(startAngle < endAngle)) {
                    return LEFT_BOTTOM;
                }
            } else if (startAngle < endAngle) {
                return LEFT_BOTTOM;
            }
            return RIGHT_TOP;
        } else if (da1 >= 0 && dv1 <= 0 && dy1 <= 0 && dx1 <= 0
                || dy1 >= 0 && dx1 <= 0 && da1 <= 0 && dv1 <= 0) {
            // d1 and d2 measure how far each angle lies from 90 and 270. For start 200 and end
            // 100, d1 = 270 - 200 = 70 and d2 = 100 - 90 = 10.
            double d1, d2;
            if (startAngle > endAngle) {
                d1 = 270 - startAngle;
                d2 = endAngle - 90;
            } else {
                d1 = startAngle - 90;
                d2 = 270 - endAngle;
            }

            if (da1 >= 0 && dv1 <= 0 && dy1 <= 0 && dx1 <= 0) {
                if (!(d1 < d2)) {
                    return RIGHT_BOTTOM;
                }
            } else if (d1 < d2) {
                return RIGHT_BOTTOM;
            }
            return LEFT_BOTTOM;
        } else if (da1 <= 0 && dv1 <= 0 && dy1 <= 0 && dx1 >= 0
                || dy1 <= 0 && dx1 <= 0 && da1 <= 0 && dv1 >= 0) {
            // Same idea measured from 180 and 360. The comparison sense is reversed between the
            // two sub-cases, and a failed test falls through to LEFT_TOP.
            double d1, d2;
            if (startAngle > endAngle) {
                d1 = 360 - startAngle;
                d2 = endAngle - 180;
            } else {
                d1 = startAngle - 180;
                d2 = 360 - endAngle;
            }

            if (da1 <= 0 && dv1 <= 0 && dy1 <= 0 && dx1 >= 0) {
                if (d1 < d2) {
                    return RIGHT_BOTTOM;
                }
            } else if (!(d1 < d2)) {
                return RIGHT_BOTTOM;
            }
        }

        return LEFT_TOP;
    }
    
    /**
     * Returns the label offset in output units for the placement code, with distance 6 when
     * clockWise is set and the arc radius otherwise. For a 40 x 12 label with distance 6: LEFT_TOP
     * gives (6, -18), RIGHT_BOTTOM gives (-46, -18), RIGHT_TOP gives (6, 6), and any other code
     * gives (-46, 6).
     */
    private LeadPointD getPoint(LeadSizeD labelD, LeadPointD ptFirstPoint, LeadPointD ptCenter, LeadPointD ptSecondPoint, double fStartAngle, double fSweepAngle, boolean clockWise,double fRadius, AnnAngularUnit unit) {
        final int LEFT_TOP = 0x0001, RIGHT_BOTTOM = 0x0002, RIGHT_TOP = 0x0004;
        // The arguments are passed on in this order: ptCenter goes in as getTextPart's textPoint,
        // ptFirstPoint as its centerPoint and ptSecondPoint as its endPoint. fStartAngle and
        // fSweepAngle become its start and end angles.
        int screenPosition = getTextPart(ptCenter, ptFirstPoint, ptSecondPoint, fStartAngle, fSweepAngle, clockWise, unit);
        double distance = 6;

        if (!clockWise) {
            distance = fRadius;
        }

        if (screenPosition == LEFT_TOP) {
            return new LeadPointD(distance, -(labelD.getHeight() + distance));
        }

        if (screenPosition == RIGHT_BOTTOM) {
            return new LeadPointD(-labelD.getWidth() - distance, -(labelD.getHeight() + distance));
        }

        if (screenPosition == RIGHT_TOP) {
            return new LeadPointD(distance, distance);
        }

        return new LeadPointD(-labelD.getWidth() - distance, distance);
    }
        
    
    private RasterImage loadPicture(AnnPicture picture) {
        
        RasterImage result = null;
        
        // Try the base64 source first
        RasterCodecs codecs = new RasterCodecs();
        // Inline picture data is used whenever present, and the source is used only when there is
        // no data. With neither, the result stays null. The codecs object is disposed in finally,
        // and any load exception still reaches the caller.
        try {
            if(picture.getPictureData() != null) {
                result = codecs.load(LeadStreamFactory.create(Utils.fromBase64String(picture.getPictureData())));
            } else if(picture.getSource() != null) {
                result = codecs.load(picture.getSource());
            }
        } finally {
            codecs.dispose();
        }

        return result;
    }
    
    /**
     * Draws the picture stretched into the object's mapped bounds, rotated by the given angle. A
     * picture that loads as null is skipped and reported as SUCCESS.
     */
    private int drawPicture(AnnObject obj,AnnPicture picture,double angle) {
        
        int ret = L_ERROR.SUCCESS.getValue();
        
        RasterImage picToDraw = loadPicture(picture);
        
        if(picToDraw == null)
            return ret;

        // The native rectangle built from the mapped bounds and the loaded picture are freed after
        // the call.
        L_RECT bounds = PrimitivesConverter.convert(getObjBounds(obj).toLeadRect());
        // The bitmap handle passed is the image's current bitmap, and the angle is narrowed to
        // float for the native call.
        ret = zenvitec_2.L_IDocWriter_pWriterBitmap(_docWriterInterface, _stateObject, bounds, picToDraw.getCurrentBitmapHandle(), (float)angle);
        
        bounds.delete();
        picToDraw.dispose();
        return ret;
    }
    
    /**
     * Draws an ellipse inscribed in the object's mapped bounds, using the object's pen and fill.
     * With bounds x=10, y=20, width 101 and height 50, the center 60.5, 45 truncates to (60, 45),
     * and the radii become 50 and 25.
     */
    private int drawEllipse(AnnObject obj,double angle) {
        LeadRectD bounds = getObjBounds(obj);
        LOGPEN logPen = new LOGPEN();
        getLogPen(obj, logPen);
        
        LOGBRUSH logBrush = new LOGBRUSH();
        getLogBrush(obj, logBrush);
        
        L_POINT center = pointDToL_Point(bounds.getX() + bounds.getWidth() / 2.0, bounds.getY() + bounds.getHeight() / 2.0);

        int ret = zenvitec_2.L_IDocWriter_pWriterEllipse(_docWriterInterface, _stateObject, center, (long)(bounds.getWidth() / 2.0), (long)(bounds.getHeight() / 2.0), logPen, logBrush);
        logPen.delete();
        logBrush.delete();
        return ret;
    }
    
    /**
     * RulerHelper returns tick marks as a flat array of point pairs, and each pair becomes one
     * line; the loop reads ticks[i + 1], so the array is taken to hold an even count. A null array
     * means no ticks and gives SUCCESS. The step is passed on as a new LeadLengthD built from its
     * value.
     */
    private int drawTickMarks(AnnContainerMapper mapper,LeadPointD point1,LeadPointD point2,LeadLengthD step,AnnUnit unit,AnnStroke stroke,int fixedState) {
        
        int ret = L_ERROR.SUCCESS.getValue();

        LeadPointD[] ticks = RulerHelper.getTickMarks(mapper, point1, point2, new LeadLengthD(step.getValue()), unit, fixedState, 0, 0, true, 1.0);
        if(ticks == null) {
            return ret;
        }
        
        LOGPEN pen = new LOGPEN();
        getLogPen(stroke, pen);
        
        // Lines are drawn in pair order, and the loop stops at the first failing line and returns
        // its code.
        for(int i = 0; i < ticks.length; i += 2) {
            L_POINT p1 = pointDToL_Point(ticks[i]);
            L_POINT p2 = pointDToL_Point(ticks[i + 1]);
            
            ret = zenvitec_2.L_IDocWriter_pWriterLine(_docWriterInterface, _stateObject, p1, p2, pen);
            
            if(ret != L_ERROR.SUCCESS.getValue()) {
                break;
            }
        }
        
        return ret;
    }
    
    /**
     * Two gauge lines are drawn at the segment ends. A zero-length segment, where both points are
     * equal, or a null result from the helper draws nothing and returns SUCCESS.
     */
    private int drawGauge(AnnContainerMapper mapper, LeadPointD start, LeadPointD end, LeadLengthD width, AnnStroke stroke, int fixedState) {
        int ret = L_ERROR.SUCCESS.getValue();

        if (start.getX() == end.getX() && start.getY() == end.getY()) {
            return ret;
        }

        LeadPointD[] ticks = RulerHelper.getGaugePoints(mapper, start, end, width, fixedState, true);

        if (ticks == null) {
            return ret;
        }

        LOGPEN pen = new LOGPEN();
        getLogPen(stroke, pen);
        
        // Points 0–1 form the first gauge line and points 2–3 the second. The second line is drawn
        // only if the first succeeded.
        L_POINT p1 = pointDToL_Point(ticks[0]);
        L_POINT p2 = pointDToL_Point(ticks[1]);
        
        L_POINT p3 = pointDToL_Point(ticks[2]);
        L_POINT p4 = pointDToL_Point(ticks[3]);        
       
        ret = zenvitec_2.L_IDocWriter_pWriterLine(_docWriterInterface, _stateObject, p1, p2, pen);
        
        if(ret == L_ERROR.SUCCESS.getValue()) {
            ret = zenvitec_2.L_IDocWriter_pWriterLine(_docWriterInterface, _stateObject, p3, p4, pen);
        }
        
        return ret;
    }
    
    /**
     * Draws one label as an optional filled background box and optional text. It skips the label
     * and returns SUCCESS when the label has no font, is not visible, or its mapped position is
     * empty.
     */
    private int renderLabel(AnnContainerMapper mapper,AnnLabel label,int fixedState) {
        int ret = L_ERROR.SUCCESS.getValue();
        
        if(label.getFont() == null || !label.isVisible()) {
            return ret;
        }

        LeadPointD position = mapper.pointFromContainerCoordinates(new LeadPointD(label.getOriginalPosition().getX(), label.getOriginalPosition().getY()), fixedState);
        if (position.isEmpty()) {
            return ret;
        }

        // Measuring and drawing use a mapped copy of the font, while the dirty fix-up below writes
        // to the label's own font.
        AnnFont font = mapper.fontFromContainerCoordinates(label.getFont(), fixedState);

        LOGFONT logFont = null;
        LOGBRUSH logBrush = null;
        LOGBRUSH textLogBrush = null;
        try {
            // An empty size is passed as the layout rectangle for measuring the label text.
            LeadSizeD textSize = getTextSize(label.getText(), font, LeadSizeD.getEmpty());

            // For a dirty font, the label's own font height is replaced by the measured height,
            // truncated (a measured 15.8 becomes 15), and the flag is cleared, so this happens
            // once per change.
            if (label.getFont().isDirty()) {
                label.getFont().setFontHeight((int)textSize.getHeight());
                label.getFont().setDirty(false);
            }

            // The offset is added, and the position is then raised by the text height. The mapped
            // original position therefore ends up at the text's bottom edge, since the text is
            // drawn top-aligned.
            position.setX(position.getX() + label.getOffset().getX());
            position.setY(position.getY() + label.getOffset().getY() - textSize.getHeight());

            if (label.getRestrictionMode() != AnnLabelRestriction.NONE.getValue()) {
                LeadRectD restrictionRect = mapper.rectFromContainerCoordinates(label.getRestrictionRectangle(), fixedState);
                if (!restrictionRect.isEmpty()) {
                    // Each axis is clamped into the restriction rectangle. With left 0, width 100,
                    // text width 30 and x 90, x becomes min(max(90, 0), 70) = 70. If the text is
                    // wider than the rectangle, the min is applied last and x can end up left of
                    // the rectangle.
                    position.setX(Math.min(Math.max(position.getX(), restrictionRect.getLeft()), restrictionRect.getLeft() + restrictionRect.getWidth() - textSize.getWidth()));
                    position.setY(Math.min(Math.max(position.getY(), restrictionRect.getTop()), restrictionRect.getTop() + restrictionRect.getHeight() - textSize.getHeight()));
                }
            }

            // Render the background
            if (label.getBackground() != null) {
                logBrush = new LOGBRUSH();
                getLogBrush(label.getBackground(), logBrush);

                L_POINT lPos = pointDToL_Point(position);
                // The far corner is built from the truncated top-left plus the text size and
                // truncated again. A null pen is passed, so the background has no outline.
                L_POINT lSize = pointDToL_Point(lPos.getX() + textSize.getWidth(), lPos.getY() + textSize.getHeight());

                ret = zenvitec_2.L_IDocWriter_pWriterRectangle(_docWriterInterface, _stateObject, lPos,lSize, null, logBrush);

                // A failed background ends the call before the text is drawn; the finally block
                // still deletes the structures made so far.
                if (ret != L_ERROR.SUCCESS.getValue()) {
                    return ret;
                }
            }

            // Render the foreground text
            if (label.getForeground() != null) {
                logFont = new LOGFONT();                
                getLogFont(font, logFont);

                textLogBrush = new LOGBRUSH();
                getLogBrush(label.getForeground(), textLogBrush);

                String text = convertString(label.getText());
                
                // The text is drawn at the shifted double position with TA_TOP alignment, so that
                // position is its top-left corner.
                ret = zenvitec_2.L_IDocWriter_pWriterText(_docWriterInterface, _stateObject, text, position.getX(), position.getY(), logFont, null, null, textLogBrush, null, zenvitec_2.TA_TOP, 0, 0, zenvitec_2.ANNOT_WRITER_PDF_MODE, 1.0);
            }            
        } finally {
            if (logFont != null) {
                logFont.delete();
            }

            if (logBrush != null) {
                logBrush.delete();
            }

            if (textLogBrush != null) {
                textLogBrush.delete();
            }
        }

        return ret;
    }
    
    /**
     * Places a block of the given size inside destRect and returns a clone of destRect with only X
     * and Y moved, keeping destRect's width and height. Horizontal CENTER ignores padding and
     * never goes left of destRect: with left 10, width 100 and text width 40, x is 10 + 30 = 40,
     * but with text width 120 it stays 10. RIGHT and LEFT apply the matching padding.
     */
    private LeadRectD alignRect(LeadSizeD size, LeadRectD destRect, AnnHorizontalAlignment hAlignment, AnnVerticalAlignment vAlignment, AnnThickness padding)
    {
        LeadRectD result = destRect.clone();
        
        switch (hAlignment) {
            case CENTER:
                result.setX(Math.max(destRect.getLeft(), destRect.getLeft() + (destRect.getWidth() - size.getWidth()) / 2));
                break;
            case RIGHT:
                result.setX(destRect.getRight() - size.getWidth() - padding.getRight());
                break;
            case LEFT:
            default:
                result.setX(destRect.getLeft() + padding.getLeft());
                break;
        }

        // Vertical CENTER has no padding and no clamp. BOTTOM subtracts the bottom padding, and
        // TOP and any other value add the top padding.
        switch (vAlignment) {
            case CENTER:
                result.setY((destRect.getTop() + destRect.getBottom() - size.getHeight()) / 2);
                break;
            case BOTTOM:
                result.setY(destRect.getBottom() - size.getHeight() - padding.getBottom());
                break;
            case TOP:
            default:
                result.setY(destRect.getTop() + padding.getTop());
                break;
        }
        
        return result;
    }
    
    /**
     * The object's own angle is passed along with it.
     */
    private int writeEllipse(AnnObject annObject) {
        AnnEllipseObject ellipse = (AnnEllipseObject)annObject;
        
        return drawEllipse(ellipse, ellipse.getAngle());
    }
    
    /**
     * The encryptor flag picks the primary picture when set and the secondary picture otherwise. A
     * missing chosen picture draws nothing and returns SUCCESS.
     */
    private int writeEncrypt(AnnObject annObject) {
        int ret = L_ERROR.SUCCESS.getValue();
        
        AnnEncryptObject encrypt = (AnnEncryptObject)annObject;
        if(encrypt.getEncryptor()) {
            if(encrypt.getPrimaryPicture() != null) {
                ret = drawPicture(encrypt, encrypt.getPrimaryPicture(), encrypt.getAngle());
            }
        } else {
            if(encrypt.getSecondaryPicture() != null) {
                ret = drawPicture(encrypt, encrypt.getSecondaryPicture(), encrypt.getAngle());
            }
        } 
        
        return ret;
    }
    
    /**
     * The object is drawn as a filled rectangle polygon, so writeRectangle's cast requires it to
     * be an AnnRectangleObject.
     */
    private int writeHilite(AnnObject annObject) {
        return writeRectangle(annObject);
    }
    
    /**
     * Drawn exactly like a rectangle polygon with the object's pen and fill, through the same
     * cast.
     */
    private int writeRedact(AnnObject annObject) {
        return writeRectangle(annObject);
    }
    
    private int writeRubberStamp(AnnObject annObject) {
        return L_ERROR.SUCCESS.getValue();
    }

    /**
     * Audio, media and hotspot objects all end in writeImage, whose cast requires an
     * AnnImageObject.
     */
    private int writeAudio(AnnObject annObject) {
        return writeMedia(annObject);
    }
    
    private int writeMedia(AnnObject annObject) {
        return writeHotspot(annObject);
    }
    
    private int writeHotspot(AnnObject annObject) {
        return writeImage(annObject);
    }
    
    /**
     * Draws the image object's picture in its bounds at its angle; drawPicture treats a picture
     * that does not load as nothing to draw.
     */
    private int writeImage(AnnObject annObject) {        
        AnnImageObject image = (AnnImageObject)annObject;
                
        return drawPicture(image, image.getPicture(), image.getAngle());
    }
    
    /**
     * Drawn as plain text through writeText, whose cast requires an AnnTextObject.
     */
    private int writeTextRollup(AnnObject annObject) {
        return writeText(annObject);
    }
    
    /**
     * Draws a drop shadow polygon along one corner of the note and then the note itself through
     * writeText. It reads mapped points 1 to 3, so the note must have at least four points.
     */
    private int writeNote(AnnObject annObject) {
        AnnNoteObject note = (AnnNoteObject)annObject;
        
        LeadPointD[] points = getObjPoints(note);

        LeadPointD[] pattern = {points[1].clone(), points[2].clone(), points[3].clone()};

        // vector1 is perpendicular to the edge from pattern[0] to pattern[1], and vector2 runs
        // along that edge. The shadow is offset by pixelWidth in both directions.
        LeadPointD vector1 = Utils.getUnitVectorPerpendicular(pattern[0], pattern[1]);
        LeadPointD vector2 = Utils.getUnitVector(pattern[0], pattern[1]);

        LeadPointD[] outPattern = {LeadPointD.getEmpty(), LeadPointD.getEmpty(), LeadPointD.getEmpty(), LeadPointD.getEmpty(), LeadPointD.getEmpty(), LeadPointD.getEmpty(), LeadPointD.getEmpty()};

        // The shadow width is mapped with LENGTH_VALUE and ZOOMING only, not with the note's own
        // fixed-state operations.
        LeadLengthD pixelWidth = new LeadLengthD(getMapper().lengthFromContainerCoordinates(new LeadLengthD(note.getShadowBorderWidth().getValue()),
                                                                                     AnnFixedStateOperations.LENGTH_VALUE.getValue() | AnnFixedStateOperations.ZOOMING.getValue()));

        // These are the unmapped container bounds, and they are what the mapped shadow width is
        // compared against.
        LeadRectD bounds = note.getBounds();

        // So can fit.
        if (pixelWidth.getValue() < bounds.getWidth() && pixelWidth.getValue() < bounds.getHeight()) {
            // The seven points trace the shadow outline. 0 is corner 1 moved along the edge. 1 is
            // that point moved sideways. 2 is corner 2 moved both ways. 3 and 4 are corner 3 moved
            // sideways, with and without the along-edge step. 5 is corner 2 itself, and 6 repeats
            // point 0 to close the outline.
            outPattern[0] = Utils.transformPoint(vector2, pixelWidth, pattern[0]);
            outPattern[1] = Utils.transformPoint(vector1, pixelWidth, outPattern[0]);
            outPattern[2] = Utils.transformPoint(vector1, pixelWidth, Utils.transformPoint(vector2, pixelWidth, pattern[1]));

            LeadPointD tmp = Utils.transformPoint(vector1, pixelWidth, pattern[2]);
            outPattern[3] = Utils.transformPoint(vector2, pixelWidth, tmp);
            outPattern[4] = tmp;
            outPattern[5] = pattern[1];
            outPattern[6] = outPattern[0];
            
            L_POINT[] lPattern = convertPoints(outPattern);
             
            // Draw the shadow
            AnnSolidColorBrush shadowBrush = new AnnSolidColorBrush();
            // The fixed shadow color goes through a temporary solid brush, so getLogBrush converts
            // it exactly like any fill color.
            shadowBrush.setColor("#80020202");
            
            LOGPEN penShadow = null;
            LOGBRUSH brushShadow = null;
            try {
                penShadow = new LOGPEN();
                
                // The shadow outline uses the note's own pen, so it gets the same outline color,
                // style and width as the note.
                getLogPen(note, penShadow);
                brushShadow = new LOGBRUSH();
                getLogBrush(shadowBrush, brushShadow);

                // The shadow is drawn before writeText, so the note's rectangle and text cover it.
                // A failure here returns before the note is drawn, and both structures are still
                // deleted.
                int ret = zenvitec_2.L_IDocWriter_pWriterPolygon(_docWriterInterface, _stateObject, lPattern, penShadow, brushShadow, zenvitec_2.ALTERNATE);
                if(ret != L_ERROR.SUCCESS.getValue()) {
                    return ret;
                }
            } finally {                
                if(penShadow != null) {
                    penShadow.delete();
                }
                
                if(brushShadow != null) {
                    brushShadow.delete();
                }
            }
        }
        
        return writeText(note);
    }
    
    /**
     * The stamp is drawn as its rectangle and fill through writeText, and its picture is then
     * drawn on top.
     */
    private int writeStamp(AnnObject annObject) {
        int ret = L_ERROR.SUCCESS.getValue();

        AnnStampObject stamp = (AnnStampObject)annObject;

        // Draw the stamp like a normal text object, without stroke and text
        AnnStroke tmpStroke = stamp.getStroke();
        String tmpText = stamp.getText();
        
        // The object itself is changed for the duration of writeText, so writeText sees no stroke
        // and no text.
        stamp.setStroke(null);
        stamp.setText(null);
        
        ret = writeText(stamp);

        // Restore after drawing
        stamp.setStroke(tmpStroke);
        stamp.setText(tmpText);
        
        if(ret != L_ERROR.SUCCESS.getValue()) {
            return ret;
        }

        // Now draw the stamp picture
        if(stamp.getPicture() != null) {
            // The picture is drawn after the text call succeeded, using the stamp's angle, so it
            // lies over the stamp's rectangle.
            ret = drawPicture(stamp, stamp.getPicture(), stamp.getAngle());
        }
        
        return ret;
    }
    
    /**
     * Draws the text object first, then one line from the pointer position to the nearest of the
     * object's points.
     */
    private int writeTextPointer(AnnObject annObject) {
        int ret = writeText(annObject);
        if(ret != L_ERROR.SUCCESS.getValue()) {
            return ret;
        }
        
        AnnTextPointerObject textPointer = (AnnTextPointerObject)annObject;
        
        // Draw line from pointer point to nearest point
        LeadPointD[] points = new LeadPointD[2];
        points[0] = textPointer.getPointerPosition();
        points[1] = textPointer.getPoints().get(0);
        
        // Distances are measured in container coordinates before mapping, and the strict less-than
        // keeps the earlier point on a tie. With the pointer at (0,0) and points (10,0), (0,5) and
        // (5,0), the point (0,5) wins. At least one point is required.
        double distance = Utils.distance(textPointer.getPoints().get(0), points[0]);
        for(int i = 1; i < textPointer.getPoints().size(); i++) {
            double currentDistance = Utils.distance(textPointer.getPoints().get(i), points[0]);
            if(currentDistance < distance) {
                distance = currentDistance;
                points[1] = textPointer.getPoints().get(i);
            }
        }
        
        // Both ends are mapped together with the object's fixed-state operations, and the line
        // uses the object's own pen.
        L_POINT[] lPts = convertPoints(getMapper().pointsFromContainerCoordinates(points, textPointer.getFixedStateOperations()));
        LOGPEN pen = new LOGPEN();
        getLogPen(textPointer, pen);
        ret = zenvitec_2.L_IDocWriter_pWriterLine(_docWriterInterface, _stateObject, lPts[0], lPts[1], pen);
        
        return ret;
    }
    
    /**
     * Draws the object's rectangle, then, for non-empty text, an outline through its mapped points
     * and the text lines laid out inside its normalized rectangle. The pen and brush made here are
     * used for both the outline and the text, and the finally block deletes them on every return
     * path.
     */
    private int writeText(AnnObject annObject) {
        int ret = L_ERROR.SUCCESS.getValue();
        
        AnnTextObject textObject = (AnnTextObject)annObject;
        
        // The rectangle is drawn first so the fill lies under the outline and text. writeRectangle
        // casts to AnnRectangleObject, so the text object must also be one.
        ret = writeRectangle(textObject);
        if(ret != L_ERROR.SUCCESS.getValue()) {
            return ret;
        }

        LOGPEN pen = null;
        LOGBRUSH brush = null;
        
        try {
            if(textObject != null && !StringHelper.isNullOrEmpty(textObject.getText())) {
                // Draw the text
                pen = new LOGPEN();
                
                getLogPen(textObject, pen);
                
                brush = new LOGBRUSH();
                getLogBrush(textObject, brush);
                
                LeadPointCollection pts = textObject.getPoints();
                
                int count = pts.size();
                
                // The outline is a closed loop: n points give n - 1 segments in the loop plus one
                // closing segment, so 4 points draw 4 edges. With a single point no outline is
                // drawn.
                if (count > 1) {
                    L_POINT firstPoint = pointDToL_Point(pointFromContainerCoordinates(pts.get(0), textObject.getFixedStateOperations()));
                    L_POINT lastPoint = firstPoint;
                    L_POINT currentPoint = pointDToL_Point(0.0, 0.0);

                    for(int i = 1; i < pts.size(); i++) {
                        LeadPointD tempPoint = pointFromContainerCoordinates(pts.get(i), textObject.getFixedStateOperations());
                        currentPoint.setX((int)tempPoint.getX());
                        currentPoint.setY((int)tempPoint.getY());
                        ret = zenvitec_2.L_IDocWriter_pWriterLine(_docWriterInterface, _stateObject, lastPoint, currentPoint, pen);
                        if(ret != L_ERROR.SUCCESS.getValue()) {
                            return ret;
                        }
                        // A fresh L_POINT is made here. Assigning currentPoint instead would share
                        // the object changed on the next pass, and every later segment would have
                        // zero length.
                        lastPoint = pointDToL_Point(tempPoint);
                    }
                    
                    // The closing segment runs from the last mapped point back to the first.
                    ret = zenvitec_2.L_IDocWriter_pWriterLine(_docWriterInterface, _stateObject, currentPoint, firstPoint, pen);
                    if(ret != L_ERROR.SUCCESS.getValue()) {
                        return ret;
                    }
                }

                // A temporary rectangle object is filled with the text object's container points,
                // so its angle and rectangle describe the text area without touching the text
                // object.
                AnnRectangleObject rectObj = new AnnRectangleObject();
                rectObj.getPoints().clear();
                // Copy the object's points into a rectangle object
                LeadPointCollection points = textObject.getPoints();
                for(int i = 0; i < points.size(); i++) {
                    LeadPointD currentPoint = points.get(i);
                    rectObj.getPoints().add(currentPoint);
                }
                
                double angle = rectObj.getAngle();
                
                pointFromContainerCoordinates(new LeadPointD(rectObj.getBounds().getLeft() + rectObj.getBounds().getWidth() / 2, rectObj.getBounds().getTop() + rectObj.getBounds().getHeight() / 2), textObject.getFixedStateOperations());
                // The rectangle is cloned, so normalizeRectangle changes only the copy. The angle
                // it returns is added to the rectangle object's angle.
                LeadRectD rect = rectObj.getRect().clone();
                angle += getMapper().normalizeRectangle(rect, textObject.getFixedStateOperations());
                
                if (textObject.getSupportsFont() && textObject.getFont() != null) {
                    AnnFont objFont = getMapper().fontFromContainerCoordinates(textObject.getFont(), textObject.getFixedStateOperations());
                    
                    // Only strokes thicker than 1 shrink the text area. The rectangle is inflated
                    // by minus half the thickness, so thickness 4 gives inflate(-2, -2).
                    if (textObject.getStroke() != null && textObject.getStroke().getStrokeThickness().getValue() > 1) {
                        double halfBrushSize = -(textObject.getStroke().getStrokeThickness().getValue() / 2);
                        rect.inflate(halfBrushSize, halfBrushSize);
                    }
                    
                    // DrawText
                    boolean draw = !rect.isEmpty() && textObject.getTextForeground() != null && textObject.getText() != null;
                    
                    String[] lines = null;
                    if (draw) {
                        // Removing carriage returns makes CRLF and LF text split alike, so
                        // "a\r\nb" gives ["a", "b"]. Because split drops trailing empty strings,
                        // text made only of newlines gives an empty array, and the length test
                        // turns drawing off.
                        String drawText = textObject.getText().replace("\r", "");
                        draw = drawText.length() > 0;
                        if (draw) {
                            lines = drawText.split("\n");
                            draw = lines != null && lines.length > 0;
                        }
                    }

                    // Two passes are made: the first adds up the line heights for vertical
                    // placement, and the second measures each line again and draws it.
                    if (draw) {
                        double totalHeight = 0;

                        // Determines the text size
                        for (int i = 0; i < lines.length; i++) {
                            LeadSizeD size = getTextSize(lines[i], objFont, rect.getSize());
                            totalHeight += size.getHeight();
                        }

                        // left holds the top y of the next line, starting at the rectangle's top.
                        // The += lines convert back to int, so with top 100, height 60 and total
                        // 45, CENTER gives 100 + 7.5, stored as 107, and BOTTOM gives 115.
                        int left = (int) rect.getTop();
                        if (textObject.getVerticalAlignment() == AnnVerticalAlignment.CENTER) {
                            left += (rect.getHeight() - totalHeight) / 2;
                        } else if (textObject.getVerticalAlignment() == AnnVerticalAlignment.BOTTOM) {
                            left += rect.getHeight() - totalHeight;
                        }
                        
                        
                        for (int i = 0; i < lines.length; i++)
                        {                            
                            LeadSizeD textSize = getTextSize(lines[i], objFont, rect.getSize());

                            // Each line gets a rectangle the full width of the text area and
                            // exactly one line high. alignRect then sets x by the horizontal
                            // alignment. Because the height equals the line height, vertical
                            // CENTER keeps the top, BOTTOM moves it up by the bottom padding, and
                            // TOP moves it down by the top padding.
                            LeadRectD textRect = new LeadRectD(rect.getLeft(), left, rect.getWidth(), textSize.getHeight());
                            textRect = alignRect(textSize, textRect, textObject.getHorizontalAlignment(), textObject.getVerticalAlignment(), textObject.getPadding());
                            
                            // A text background replaces the brush set from the fill, and the same
                            // brush is reused for all later lines.
                            if(textObject.getTextBackground() != null)
                            {
                                getLogBrush(textObject.getTextBackground().clone(), brush);
                            }
                            
                            // The mapped font's size is truncated in place, so 10.6 becomes 10
                            // before the LOGFONT is built from it.
                            objFont.setFontSize((int)objFont.getFontSize());

                            LOGFONT fnt = new LOGFONT();
                            getLogFont(objFont, fnt);

                            String text = convertString(lines[i]);

                            // Each line is drawn at its aligned top-left with the object's pen and
                            // the current brush. The first failing line returns its code at once.
                            ret = zenvitec_2.L_IDocWriter_pWriterText(_docWriterInterface, _stateObject, text, textRect.getLeft(), textRect.getTop(), fnt, null, pen, brush, null, zenvitec_2.TA_TOP, 0, 0, zenvitec_2.ANNOT_WRITER_PDF_MODE, 1.0);
                            if(ret != L_ERROR.SUCCESS.getValue()) {
                                return ret;
                            }
                            
                            // The next line starts below this one by the truncated line height.
                            left += (int) textRect.getHeight();
                        }

                        // The dirty state of the mapped font is copied back to the object's own
                        // font after all lines are drawn.
                        textObject.getFont().setDirty(objFont.isDirty());
                    }
                }
            }
        } finally {
            if(pen != null) {
                pen.delete();
            }
            
            if(brush != null) {
                brush.delete();
            }            
        }

        return ret;
    }
        
    /**
     * Draws the object as one polygon through all its mapped points, using the object's pen and
     * fill with ALTERNATE filling. The cast requires an AnnRectangleObject. Both the early return
     * and the final return give the polygon call's code.
     */
    private int writeRectangle(AnnObject annObject) {
        int ret = L_ERROR.SUCCESS.getValue();
        
        AnnRectangleObject rectangle = (AnnRectangleObject)annObject;
        
        LeadPointD[] pointsD = getObjPoints(rectangle);
        L_POINT[] points = convertPoints(pointsD);
        
        LOGPEN logPen = null;
        LOGBRUSH logBrush = null;
        
        try {
            logPen = new LOGPEN();        
            getLogPen(rectangle, logPen);

            logBrush = new LOGBRUSH();
            getLogBrush(rectangle, logBrush);

            ret = zenvitec_2.L_IDocWriter_pWriterPolygon(_docWriterInterface, _stateObject, points, logPen, logBrush, zenvitec_2.ALTERNATE);
            if(ret != L_ERROR.SUCCESS.getValue()) {
                return ret;
            }
        } finally {                
            if(logPen != null) {
                logPen.delete();
            }

            if(logBrush != null) {
                logBrush.delete();
            }
        }
                
        return ret;
    }
    
    /**
     * A point whose picture is not shown is drawn as an ellipse in its bounds. A point whose
     * picture is shown and set is drawn as that picture. A point whose picture is shown but unset
     * draws nothing. Neither drawing is rotated.
     */
    private int writePoint(AnnObject annObject) {
        int ret = L_ERROR.SUCCESS.getValue();
        
        AnnPointObject point = (AnnPointObject)annObject;
        
        if(!point.getShowPicture()) {
            ret = drawEllipse(point, 0);
        } else if(point.getPicture() != null) {
            ret = drawPicture(point, point.getPicture(), 0);
        }
        
        return ret;
    }
    
    /**
     * Only the sticky note's picture is drawn, unrotated in its bounds, and a note without one
     * returns SUCCESS.
     */
    private int writeStickyNote(AnnObject annObject) {
        int ret = L_ERROR.SUCCESS.getValue();
        
        AnnStickyNoteObject stickyNote = (AnnStickyNoteObject)annObject;
        AnnPicture picture = stickyNote.getPicture();
        
        if(picture != null) {
            ret = drawPicture(stickyNote, picture, 0);
        }
        
        return ret;
    }
    
    private int writeTextReview(AnnObject annObject) {
        return L_ERROR.SUCCESS.getValue();
    }
    
    /**
     * Draws the protractor's two arms as a polyline, then the arc between them and up to three
     * labels. The mapped points are read as first arm end, center and second arm end, so at least
     * three points are needed.
     */
    private int writeProtractor(AnnObject annObject) {
        int ret = writePolyline(annObject);
        
        if(ret != L_ERROR.SUCCESS.getValue()) {
            return ret;
        }
        
        AnnProtractorObject protractor = (AnnProtractorObject)annObject;        
        LeadPointD[] points = getObjPoints(protractor);
        
        // Both angles are found relative to the center point. For first 90, second 0 and acute
        // true, getAngle gives 90, so the sweep is -90 and the start is -90.
        double firstAngle = Utils.findAngle(points[0], points[1]);
        double secondAngle = Utils.findAngle(points[2], points[1]);

        double startAngle, sweepAngle;
        boolean acute = protractor.getAcute();
        
        // When the arms differ by no more than 0.2 and acute is set, the arc start and sweep are
        // both zero.
        if ((Math.abs(firstAngle - secondAngle) > 0.2f) || !acute) {
            startAngle = firstAngle - 180;
            sweepAngle = -getAngle(firstAngle, secondAngle, acute, AnnAngularUnit.DEGREE);
        } else {
            startAngle = 0;
            sweepAngle = 0;
        }
        
        // The arc is drawn only when the second angle is nonzero and a stroke is supported and
        // set. Its radius is mapped with the object's flags plus ZOOMING and LENGTH_VALUE and then
        // truncated to an int.
        if (secondAngle != 0 && protractor.getSupportsStroke() && protractor.getStroke() != null) {
            AnnStroke stroke = protractor.getStroke();

            LOGPEN logPen = new LOGPEN();
            getLogPen(stroke, logPen);
            
            double radius = getMapper().lengthFromContainerCoordinates(protractor.getArcRadius(), protractor.getFixedStateOperations() | AnnFixedStateOperations.ZOOMING.getValue() | AnnFixedStateOperations.LENGTH_VALUE.getValue());
            L_POINT center = pointDToL_Point(points[1]);

            ret = zenvitec_2.L_IDocWriter_pWriterArc(_docWriterInterface, _stateObject, center, (int)radius, startAngle, sweepAngle, logPen);
            
            if(ret != L_ERROR.SUCCESS.getValue()) {
                return ret;
            }
        }
        
        // The angle is shown as a magnitude in the protractor's unit; a NaN angle skips this
        // label. Setting the text changes the label stored on the protractor.
        if (protractor.getLabels().containsKey("AngleText")) {
            AnnLabel label = protractor.getLabels().get("AngleText");
            if (label != null) {
                double angle = Math.abs(getAngle(firstAngle, secondAngle, protractor.getAcute(), protractor.getAngularUnit()));
                if (!Double.isNaN(angle)) {
                    label.setText(getAngleText(angle, protractor.getAnglePrecision(), protractor.getAngularUnit(), protractor.getAngularUnitsAbbreviation()));

                    // The label width is measured, but the height is taken from the font size, not
                    // from the measurement.
                    LeadSizeD labelSize = new LeadSizeD(getTextSize(label.getText(), label.getFont(), LeadSizeD.getEmpty()).getWidth(), label.getFont().getFontSize());

                    // getPoint returns an offset in output space. Mapping both the output origin
                    // and the offset end back to the container and subtracting them gives the same
                    // offset in container units.
                    LeadPointD labelPosZ = pointToContainerCoordinates(new LeadPointD(0, 0));
                    label.setOriginalPosition(protractor.getCenterPoint());
                    LeadPointD labelPos = getPoint(labelSize, pointFromContainerCoordinates(protractor.getFirstPoint(), protractor.getFixedStateOperations()),
                            pointFromContainerCoordinates(protractor.getCenterPoint(), protractor.getFixedStateOperations()),
                            pointFromContainerCoordinates(protractor.getSecondPoint(), protractor.getFixedStateOperations()), firstAngle, secondAngle, acute,
                            lengthFromContainerCoordinates(protractor.getArcRadius(), AnnFixedStateOperations.LENGTH_VALUE.getValue()), protractor.getAngularUnit());

                    // The label height is added because renderLabel raises the position by the
                    // measured text height, and this addition offsets that shift.
                    LeadPointD labelPosZ2 = pointToContainerCoordinates(new LeadPointD(labelPos.getX(), labelPos.getY() + labelSize.getHeight()));

                    LeadPointD deltaPoint = new LeadPointD(labelPosZ2.getX() - labelPosZ.getX(), labelPosZ2.getY() - labelPosZ.getY());

                    // The final anchor is the container center plus the converted offset.
                    label.setOriginalPosition(new LeadPointD(protractor.getCenterPoint().getX() + deltaPoint.getX(), protractor.getCenterPoint().getY() + deltaPoint.getY()));

                    ret = renderLabel(getMapper(), label, protractor.getFixedStateOperations());
                    if(ret != L_ERROR.SUCCESS.getValue()) {
                        return ret;
                    }
                }
            }
        }
        
        // This label is anchored at the first point. When that point is left of or above the
        // center, the label is shifted by its own width or height so it stays outside the angle: a
        // point left of the center gives an x offset of minus the text width. The height used is
        // the font height, not the measured height.
        if (protractor.getLabels().containsKey("FirstRulerLength")) {
            AnnLabel label = protractor.getLabels().get("FirstRulerLength");
            if (label != null && !Double.isNaN(protractor.getRulerLengthFromPoints(protractor.getCenterPoint(), protractor.getFirstPoint(), getMapper().getCalibrationScale()).getValue())) {
                label.setText(protractor.getRulerLengthAsStringFromPoints(protractor.getCenterPoint(), protractor.getFirstPoint(), getMapper().getCalibrationScale()));

                LeadPointD orgPos = protractor.getFirstPoint().clone();
                LeadPointD udiff = new LeadPointD(0, 0);

                if (orgPos.getX() < protractor.getCenterPoint().getX() || orgPos.getY() < protractor.getCenterPoint().getY()) {
                    LeadSizeD sizeOfLabelO = getTextSize(label.getText(), label.getFont(), LeadSizeD.getEmpty());
                    LeadSizeD sizeOfLabel = new LeadSizeD(sizeOfLabelO.getWidth(), label.getFont().getFontHeight());

                    if (orgPos.getY() < protractor.getCenterPoint().getY()) {
                        udiff.setY(udiff.getY() - sizeOfLabel.getHeight());
                    }
                    if (orgPos.getX() < protractor.getCenterPoint().getX()) {
                        udiff.setX(udiff.getX() - sizeOfLabel.getWidth());
                    }
                }

                label.setOffset(udiff);
                label.setOriginalPosition(orgPos);

                // Only when the restriction bit is set does the label get the protractor's bounds
                // as its clamp rectangle.
                if ((label.getRestrictionMode() & AnnLabelRestriction.RESTRICT_TO_OBJECT_BOUNDS.getValue()) == AnnLabelRestriction.RESTRICT_TO_OBJECT_BOUNDS.getValue()) {
                    label.setRestrictionRectangle(protractor.getBounds());
                }

                ret = renderLabel(getMapper(), label, protractor.getFixedStateOperations());
                if(ret != L_ERROR.SUCCESS.getValue()) {
                    return ret;
                }
            }
        }
        
        // Handled like the first-arm label but at the second point, and only when the second angle
        // is nonzero. renderLabel's result becomes the method's result directly.
        if (protractor.getLabels().containsKey("SecondRulerLength")) {
            if (secondAngle != 0) {
                AnnLabel label = protractor.getLabels().get("SecondRulerLength");
                if (label != null && !Double.isNaN(protractor.getRulerLengthFromPoints(protractor.getCenterPoint(), protractor.getSecondPoint(), getMapper().getCalibrationScale()).getValue())) {                    
                    label.setText(protractor.getRulerLengthAsStringFromPoints(protractor.getCenterPoint(), protractor.getSecondPoint(), getMapper().getCalibrationScale()));

                    LeadPointD orgPos = protractor.getSecondPoint().clone();
                    LeadPointD udiff = new LeadPointD(0, 0);

                    if (orgPos.getX() < protractor.getCenterPoint().getX() || orgPos.getY() < protractor.getCenterPoint().getY()) {
                        LeadSizeD sizeOfLabelO = getTextSize(label.getText(), label.getFont(), LeadSizeD.getEmpty());
                        LeadSizeD sizeOfLabel = new LeadSizeD(sizeOfLabelO.getWidth(), label.getFont().getFontHeight());

                        if (orgPos.getY() < protractor.getCenterPoint().getY()) {
                            udiff.setY(udiff.getY() - sizeOfLabel.getHeight());
                        }
                        if (orgPos.getX() < protractor.getCenterPoint().getX()) {
                            udiff.setX(udiff.getX() - sizeOfLabel.getWidth());
                        }
                    }
                    label.setOffset(udiff);
                    label.setOriginalPosition(orgPos);

                    if ((label.getRestrictionMode() & AnnLabelRestriction.RESTRICT_TO_OBJECT_BOUNDS.getValue()) == AnnLabelRestriction.RESTRICT_TO_OBJECT_BOUNDS.getValue()) {
                        label.setRestrictionRectangle(protractor.getBounds());
                    }

                    ret = renderLabel(getMapper(), label, protractor.getFixedStateOperations());
                }
            }
        }
        
        return ret;
    }
    
    /**
     * Draws the polyline, then for each segment an optional gauge and tick marks, then an optional
     * length label.
     */
    private int writePolyRuler(AnnObject annObject) {
        int ret = L_ERROR.SUCCESS.getValue();
        
        AnnPolyRulerObject polyRuler = (AnnPolyRulerObject)annObject;
        
        if(polyRuler != null) {
            ret = writePolyline(polyRuler);
            if(ret != L_ERROR.SUCCESS.getValue()) {
                return ret;
            }
            
            // The strokes are cloned once before the loop and shared by every segment. The tick
            // marks use the gauge stroke when no tick-mark stroke is set.
            AnnStroke gaugeStrokePen = polyRuler.getStroke().clone();
            AnnStroke tickMarksStrokePen = polyRuler.getTickMarksStroke() != null ? polyRuler.getTickMarksStroke().clone() : null;
            
            // n points give n - 1 segments. The unmapped container points are passed, since the
            // gauge and tick helpers receive the mapper and the fixed-state flags themselves.
            for(int i = 0; i < polyRuler.getPoints().size() - 1; i++) {
                LeadPointD point1 = polyRuler.getPoints().get(i);
                LeadPointD point2 = polyRuler.getPoints().get(i + 1);
                
                if (polyRuler.getSupportsStroke() && polyRuler.getStroke() != null) {
                    if (polyRuler.getShowGauge()) {
                        ret = drawGauge(getMapper(), point1, point2, polyRuler.getGaugeLength(), gaugeStrokePen, polyRuler.getFixedStateOperations());
                        if(ret != L_ERROR.SUCCESS.getValue()) {
                            return ret;
                        }
                    }

                    if (polyRuler.getShowTickMarks()) {
                        if (polyRuler.getTickMarksStroke() != null) {                            
                            ret = drawTickMarks(getMapper(), point1, point2, polyRuler.getTickMarksLength(), polyRuler.getMeasurementUnit(), tickMarksStrokePen, polyRuler.getFixedStateOperations());
                            if(ret != L_ERROR.SUCCESS.getValue()) {
                                return ret;
                            }
                        } else {   
                            ret = drawTickMarks(getMapper(), point1, point2, polyRuler.getTickMarksLength(), polyRuler.getMeasurementUnit(), gaugeStrokePen, polyRuler.getFixedStateOperations());
                            if(ret != L_ERROR.SUCCESS.getValue()) {
                                return ret;
                            }
                        }
                    }
                }
            }

            // The label direction comes from the first two mapped points, and the anchor is the
            // last point. If that direction points left, it is reversed and the first point
            // becomes the anchor. For points (10,0), (0,0), (0,5), the reversed direction (1,0) is
            // used with (10,0) as the anchor.
            if (polyRuler.getLabels().containsKey("RulerLength")) {
                AnnLabel label = polyRuler.getLabels().get("RulerLength");
                if (label != null) {
                    LeadPointD[] ptsD = getObjPoints(polyRuler);

                    LeadPointD vector = Utils.getUnitVector(ptsD[0], ptsD[1]);
                    // The mapped anchor is turned back into container coordinates, because the
                    // label's original position is stored in container units.
                    LeadPointD point = pointToContainerCoordinates(ptsD[polyRuler.getPoints().size() - 1]);

                    // The first point of the arrow should always be on the right
                    if (vector.getX() < 0) {
                        vector = Utils.getUnitVector(ptsD[1], ptsD[0]);
                        point = pointToContainerCoordinates(ptsD[0]);
                    }

                    // For pixel units, the unit is switched to UNIT just long enough to read the
                    // length, switched back, and the length is mapped with SCROLLING and ZOOMING.
                    // It is then formatted with the ruler precision and the pixel abbreviation.
                    if (polyRuler.getMeasurementUnit() == AnnUnit.PIXEL) {
                        polyRuler.setMeasurementUnit(AnnUnit.UNIT);
                        LeadLengthD rulerLength = polyRuler.getRulerLength(getMapper().getCalibrationScale());
                        polyRuler.setMeasurementUnit(AnnUnit.PIXEL);
                        double convertedRulerLength = lengthFromContainerCoordinates(rulerLength, AnnFixedStateOperations.SCROLLING.getValue() | AnnFixedStateOperations.ZOOMING.getValue());
                        
                        String s = String.format("%s %s",Utils.precisionFormat(polyRuler.getPrecision(), convertedRulerLength), polyRuler.getUnitsAbbreviation().get(AnnUnit.PIXEL)); 
                        label.setText(s);
                    } else {
                        label.setText(polyRuler.getRulerLengthAsString(getMapper().getCalibrationScale()));
                    }

                    // Set the points of the label
                    label.setOriginalPosition(point);
    
                    // Get new point
                    LeadPointD mapPoint = pointFromContainerCoordinates(point, polyRuler.getFixedStateOperations());
                    // The label is offset from the mapped anchor by the font size along the
                    // direction, so font size 12 and direction (1,0) give an offset of (12, 0). An
                    // empty result leaves the earlier offset in place.
                    point = Utils.transformPoint(vector, new LeadLengthD(label.getFont().getFontSize()), mapPoint);
                    if (!point.isEmpty()) {
                        label.setOffset(new LeadPointD(point.getX() - mapPoint.getX(), point.getY() - mapPoint.getY()));
                    }

                    if ((label.getRestrictionMode() & AnnLabelRestriction.RESTRICT_TO_OBJECT_BOUNDS.getValue()) == AnnLabelRestriction.RESTRICT_TO_OBJECT_BOUNDS.getValue()) {
                        label.setRestrictionRectangle(polyRuler.getBounds());
                    }

                    // The label is drawn last, and its result is the method's result.
                    ret = renderLabel(getMapper(), label, polyRuler.getFixedStateOperations());
                }
            }
        }
        
        return ret;
    }
    
    /**
     * Draws only the start line ending of the object: two short strokes, or a filled shape when
     * there is a visible fill. The ending points come from the first two container points, so at
     * least two points are needed when a start style is set, and fewer than three ending points
     * draw nothing.
     */
    private int writePointer(AnnObject annObject) {
        int ret = L_ERROR.SUCCESS.getValue();
        
        AnnPolylineObject pointer = (AnnPolylineObject)annObject;

        LeadPointD[] points = null;
        double startLength = 0;
        AnnLineEnding lineEnding = pointer.getStartStyle();
        
        if (lineEnding != null) {
            points = pointer.getStartStyle().getStylePoints(pointer.getPoints().get(0), pointer.getPoints().get(1));
            // The ending length is mapped with the object's flags plus ZOOMING.
            startLength = getMapper().lengthFromContainerCoordinates(pointer.getStartStyle().getLength(), pointer.getFixedStateOperations() | AnnFixedStateOperations.ZOOMING.getValue());
        }
        
        LOGPEN logPen = null;
        LOGBRUSH logBrush = null;
        
        try {
            if(points != null && points.length >= 3) {
                logPen = new LOGPEN();
                getLogPen(pointer, logPen);

                logBrush = new LOGBRUSH();
                getLogBrush(pointer, logBrush);

                // Build the two lines of the start style
                LeadPointD[] startPoints = new LeadPointD[4];
                int index = 0;
                // points[1] is the shared tip. For each of points[0] and points[2], a segment runs
                // from the tip toward that point for startLength, giving the array [end0, tip,
                // end2, tip].
                LeadPointD mapPoint2 = getMapper().pointFromContainerCoordinates(points[1], pointer.getFixedStateOperations());

                for (int j = 0; j < 2; j++) {
                    LeadPointD mapPoint1 = getMapper().pointFromContainerCoordinates(points[j * 2], pointer.getFixedStateOperations());

                    LeadPointD vector = Utils.getUnitVector(mapPoint2, mapPoint1);

                    startPoints[index] = Utils.transformPoint(vector, new LeadLengthD(startLength), mapPoint2);
                    startPoints[index + 1] = mapPoint2;

                    index += 2;
                }        

                if (pointer.getSupportsFill() && pointer.getFill() != null) {
                    // The fill is cast to a solid color brush. A fill whose color is exactly
                    // transparent draws nothing at all, neither polygon nor polyline.
                    if (!"transparent".equals(((AnnSolidColorBrush)pointer.getFill()).getColor())) {
                        // After the loop, index is 4, which is the slot added by copyOf, so the
                        // empty placeholder is replaced by a fifth point along the
                        // points[1]-to-points[0] direction.
                        LeadPointD[] mstartPoints = Arrays.copyOf(startPoints, startPoints.length + 1);
                        mstartPoints[mstartPoints.length - 1] = LeadPointD.getEmpty();

                        LeadPointD vector = Utils.getUnitVector(points[1], points[0]);
                        mstartPoints[index] = Utils.transformPoint(vector, new LeadLengthD(startLength), mapPoint2);

                        L_POINT[] mstartLPoints = convertPoints(mstartPoints);

                        // EVEN_ODD maps to ALTERNATE filling, and every other rule maps to
                        // WINDING.
                        int mode = pointer.getFillRule() == AnnFillRule.EVEN_ODD ? zenvitec_2.ALTERNATE : zenvitec_2.WINDING;
                        
                        ret = zenvitec_2.L_IDocWriter_pWriterPolygon(_docWriterInterface, _stateObject, mstartLPoints, logPen, logBrush, mode);
                    }
                } else {
                    // Without a supported, non-null fill, the two strokes are sent as one
                    // four-point polyline.
                    L_POINT[] lStartPts = convertPoints(startPoints);
                    ret = zenvitec_2.L_IDocWriter_pWriterPolyline(_docWriterInterface, _stateObject, lStartPts, logPen);
                }
            }
        } finally {
            if(logPen != null) {
                logPen.delete();
            }
            
            if(logBrush != null) {
                logBrush.delete();
            }
        }
        
        return ret;
    }
    
    /**
     * The picture is drawn unrotated first, then writePolyline draws the outline over it.
     * writePolyline's cast requires an AnnPolylineObject, and a failed picture skips the outline.
     */
    private int writeFreehandHotspot(AnnObject annObject) {
        int ret = L_ERROR.SUCCESS.getValue();

        AnnFreehandHotspotObject freehand = (AnnFreehandHotspotObject)annObject;

        if (freehand.getPicture() != null) {
            ret = drawPicture(freehand, freehand.getPicture(), 0);
        }
        
        if(ret != L_ERROR.SUCCESS.getValue()) {
            return ret;
        }
        
        return writePolyline(annObject);
    }

    /**
     * Fewer than two container points draw nothing. Exactly two give a straight line. More than
     * two are smoothed with splineCurve at tension 1.0 and drawn as a closed polygon using the
     * fill rule, or as an open polyline.
     */
    private int writeCurve(AnnObject annObject) {
        int ret = L_ERROR.SUCCESS.getValue();
        
        if(annObject.getPoints().size() < 2) {
            return ret;
        }
        
        LOGPEN logPen = null;
        LOGBRUSH logBrush = null;

        try {
            AnnCurveObject curve = (AnnCurveObject)annObject;
            logPen = new LOGPEN();        
            
            getLogPen(curve, logPen);
            
            logBrush = new LOGBRUSH();            
	        getLogBrush(curve, logBrush);
                
        	LeadPointD[] pointsD = getObjPoints(curve);
	        if(pointsD.length > 2) {
	            pointsD = Utils.splineCurve(pointsD, 1.0);
	            L_POINT[] points = convertPoints(pointsD);	            	            
	            if(curve.isClosed()) {                    
	                int mode = (curve.getFillRule() == AnnFillRule.EVEN_ODD) ? zenvitec_2.ALTERNATE : zenvitec_2.WINDING;
		            
	                ret = zenvitec_2.L_IDocWriter_pWriterPolygon(_docWriterInterface, _stateObject, points, logPen, logBrush, mode);
	            } else {
	            	ret = zenvitec_2.L_IDocWriter_pWriterPolyline(_docWriterInterface, _stateObject, points, logPen);                    
	            }	            
    	    } else {
	            L_POINT[] points = convertPoints(pointsD);
    	        ret = zenvitec_2.L_IDocWriter_pWriterLine(_docWriterInterface, _stateObject, points[0], points[1], logPen);
	        }
    	} finally {
            if(logPen != null) {
                logPen.delete();
            }
            
            if(logBrush != null) {
                logBrush.delete();
            }
        }
        
        return ret; 
    }
    
    /**
     * Fewer than two points draw nothing. A closed object becomes a filled polygon, with EVEN_ODD
     * mapped to ALTERNATE and everything else to WINDING. An open one becomes a polyline using the
     * pen only, so its fill brush goes unused.
     */
    private int writePolyline(AnnObject annObject) {
        int ret = L_ERROR.SUCCESS.getValue();
        
        if(annObject.getPoints().size() < 2) {
            return ret;
        }

        LOGPEN pen = null;
        LOGBRUSH brush = null;
        try {
            AnnPolylineObject polyline = (AnnPolylineObject)annObject;
            pen = new LOGPEN();
            
            getLogPen(polyline, pen);
            
            brush = new LOGBRUSH();
            getLogBrush(polyline, brush);
            
            LeadPointD[] points = getObjPoints(polyline);
            // Objects with id -10 are drawn as spline curves
            L_POINT[] lPoints = polyline.getId() == -10 ? convertPoints(Utils.splineCurve(points, 1.0)) : convertPoints(points);

            if(ret == L_ERROR.SUCCESS.getValue()) {
                if (polyline.isClosed()) {
                    int mode = (polyline.getFillRule() == AnnFillRule.EVEN_ODD) ? zenvitec_2.ALTERNATE : zenvitec_2.WINDING;
                    ret = zenvitec_2.L_IDocWriter_pWriterPolygon(_docWriterInterface, _stateObject, lPoints, pen, brush, mode);
                } else {
                    ret = zenvitec_2.L_IDocWriter_pWriterPolyline(_docWriterInterface, _stateObject, lPoints, pen);                
                }
            }
        } finally {
            if(pen != null) {
                pen.delete();
            }
            
            if(brush != null) {
                brush.delete();
            }
        }
        
        return ret;
    }
    
    /**
     * Face names and every written text string pass through this one method before reaching
     * LOGFONT and the native text call.
     */
    private String convertString(String s) {
        // Strings are passed through unchanged
        return s;
    }
}
