package it.zenviro.transformer.table;

import java.io.Serializable;

/**
 * A column of a grid, as a "Colonna" element gives it. Its objects are of the class that Ogg names:
 * the first two characters are the tipo, the rest the parametro ("NR", "D8*YYMD", "CNCOL").
 */
public class Column implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String code;
    private final String text;
    private final String ogg;
    private String io;
    private String graphComp;
    private String eTxt;
    private String extension;
    private String obb;
    private String lun;
    private String dec;
    private String lunNum;

    public Column(String code, String text, String ogg) {
        this.code = code;
        this.text = text;
        this.ogg = ogg;
    }

    public String getCode() {
        return code;
    }

    public String getText() {
        return text;
    }

    public String getOgg() {
        return ogg;
    }

    /**
     * @return "tipo;parametro" of the column's objects
     */
    public String getCanonicalForm() {
        final String o = null == ogg ? "" : ogg;
        return o.length() <= 2 ? o + ";" : o.substring(0, 2) + ";" + o.substring(2);
    }

    public String getIO() {
        return io;
    }

    public void setIO(String io) {
        this.io = io;
    }

    /** A column with IO "H" is hidden. */
    public boolean isHidden() {
        return "H".equals(io);
    }

    public String getGraphComp() {
        return graphComp;
    }

    public void setGraphComp(String graphComp) {
        this.graphComp = graphComp;
    }

    public String getETxt() {
        return eTxt;
    }

    public void setETxt(String eTxt) {
        this.eTxt = eTxt;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getObb() {
        return obb;
    }

    public void setObb(String obb) {
        this.obb = obb;
    }

    /**
     * @return the length (Lun): the whole number of digits, decimals included
     */
    public String getIntegerPrecision() {
        return lun;
    }

    public void setLun(String lun) {
        this.lun = lun;
    }

    public String getDecimalPrecision() {
        return dec;
    }

    public void setDecimalPrecision(String dec) {
        this.dec = dec;
    }

    /**
     * @return the size a field of the column is shown with
     */
    public String getLunNum() {
        return lunNum;
    }

    public void setLunNum(String lunNum) {
        this.lunNum = lunNum;
    }

}
