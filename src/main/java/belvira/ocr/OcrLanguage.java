/*
 * Pairs each language tag with a fixed integer code, 0 meaning none; the constructor fills a table
 * that forValue reads to turn a code back into a constant, and codes outside 0 to 47 give null.
 */
package belvira.ocr;

import java.util.HashMap;

public enum OcrLanguage
{ 
    None(0),
    EN(1),
    ES(2),
    FR(3),
    DE(4),
    IT(5),
    BG(6),
    CA(7),
    CS(8),
    DA(9),
    EL(10),
    FI(11),
    HU(12),
    ID(13),
    LT(14),
    LV(15),
    NL(16),
    NO(17),
    PL(18),
    PT(19),
    RO(20),
    RU(21),
    SK(22),
    SL(23),
    SR(24),
    SV(25),
    TR(26),
    UK(27),
    VI(28),
    JA(29),
    KO(30),
    ZH_HANS(31),
    ZH_HANT(32),
    AF(33),
    AZ(34),
    BE(35),
    ET(36),
    EU(37),
    GL(38),
    HR(39),
    IS(40),
    MK(41),
    MT(42),
    MS(43),
    SQ(44),
	SW(45),
	TH(46),
	TE(47),
	/**
	 * LAST takes TE's code, 47, and registers after TE, so the table entry for 47 is replaced and
	 * forValue(47) returns LAST rather than TE.
	 */
	LAST(TE.getValue());

    private int intValue;
    private static HashMap<Integer, OcrLanguage> mappings;
    private OcrLanguage(int value) 
    {
        intValue = value;
        getMappings().put(value, this);
    } 
        
    public int getValue() 
    {
        return intValue;
    }
    /**
     * Lazy creation is needed because constructors run before static initializers.
     */
    private static HashMap<Integer, OcrLanguage> getMappings() 
    {
        if(mappings == null) 
        {
            synchronized (OcrLanguage.class)
            {
                if(mappings == null)
                {
                    mappings = new HashMap<Integer, OcrLanguage>();
                }				
            }			
        }
        return mappings;
    }
    public static OcrLanguage forValue(int value) 
    {
        return getMappings().get(value);
    }
}
