/*
 * Adapts one named column of a form's table, at the row chosen by index, to the InputField
 * interface. Every value read or write goes through getTelbetixObject, which fetches the cell for
 * name and index from the table the form wraps, or builds a new object from the column's canonical
 * form when the table has no rows. The is... predicates pick the widget kind: a non-blank
 * graphComp code on the column decides alone, otherwise the cell's tipo and parametro and the
 * column's IO flag decide, and many predicates exclude kinds by calling one another. Name and
 * index key the column and row, so setName and setIndex come before most other calls; equals and
 * hashCode use name only.
 */
package it.zenviro.transformer.smeupobj.input;

import it.zenviro.loocup.connector.reader.TelbeTixMessage;
import it.zenviro.transformer.smeupobj.TelbetixObject;
import it.zenviro.transformer.table.Column;
import it.zenviro.transformer.table.TelbetixTable;
import it.zenviro.transformer.table.form.TelbetixForm;
import it.zenviro.transformer.table.form.TelbetixFormTable;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Logger;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;

public class InputFieldTelbetixTable implements InputField {

	/**
	 * Used only by setTelbetixObject, to warn when an incoming object's class differs from the
	 * cell's.
	 */
	private static final Logger LOGGER = Logger.getLogger(InputFieldTelbetixTable.class.getName());
	private static final long serialVersionUID = 1L;
	/**
	 * Written by setFieldAsDate for null dates and non-date fields; getFieldAsDate returns null
	 * when it reads this code back.
	 */
	private static final String ZERO_DATE = "00000000";

	public boolean loadComboValues;
	private Boolean autoEnter;
	private String comboFun;
	private List<TelbetixObject> comboValues;
	private String ctl;
	/**
	 * Filled lazily by getDefaults on first use.
	 */
	private Defaults defaults;
	/**
	 * Row position passed to getRows().get, so when the table has rows an index outside them
	 * throws from getTelbetixObject and everything built on it.
	 */
	private int index;
	private TelbeTixMessage message;
	private String name;
	/**
	 * Returned by getObb only; isMandatory reads the column's own obb instead of this field.
	 */
	private String obb;
	// Length above which a field of the given object class is shown as a memo; null means no limit
	private static Integer memoLengthLimit(TelbetixObject so) {
		String type = (null == so.getTelbetixClass()) ? null : so.getTelbetixClass().getTipo();
		String param = (null == so.getTelbetixClass()) ? null : so.getTelbetixClass().getParametro();
		Integer length = null;
		// Examples: a missing class or blank tipo, or J5, gives 256; J1 with STR gives 100; J1
		// with PATHFILE or PATHDIR gives 512 and other J1 parametri 256; J6 and J7 give 512; any
		// other tipo gives null, so isMemo is false for it.
		if (null == type || type.trim().isEmpty() || ("J5".equals(type))) {
			length = 256;
		} else if ("J1".equals(type)) {
			if ("STR".equals(param)) {
				length = 100;
			} else if ( (!"PATHFILE".equals(param))
					&& (!"PATHDIR".equals(param)) ) {
				length = 256;
			} else {
				length = 512;
			}
		} else if ("J6".equals(type) || "J7".equals(type)) {
			length = 512;
		}
		return length;
	}
	/**
	 * Compared against the current code by isModified; stays null until setOldValue is called.
	 */
	private String oldValue = null;
	private String style;
	private Object uploadedFile;
	private String useAs;
	private String dynamicSearch;
	private String tfk;
	private String pfk;
	/**
	 * Final and set once in the constructor; every column, row and mode lookup goes through it.
	 */
	final TelbetixFormTable form;
	private TelbetixForm configform;
	
	
	public InputFieldTelbetixTable(TelbetixForm telbetixForm) {
		super();
		// The cast throws ClassCastException unless the form is a TelbetixFormTable. The whole class
		// reads its table through this.form.
		this.form = (TelbetixFormTable) telbetixForm;
	}

	public Date asDate() {
		return getTelbetixObject().asDate();
	}
	public BigDecimal asNumber() {
		return getTelbetixObject().asNumber();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// Exact class comparison, so a subclass instance never equals this class; names decide
		// otherwise, two null names counting as equal, which matches hashCode.
		if ((obj == null) || (this.getClass() != obj.getClass())) {
			return false;
		}
		InputFieldTelbetixTable other = (InputFieldTelbetixTable) obj;
		if (this.name == null) {
			if (other.name != null) {
				return false;
			}
		} else if (!this.name.equals(other.name)) {
			return false;
		}
		return true;
	}

	public Boolean getAutoEnter() {
		return this.autoEnter;
	}

	public String getCanonicalForm() {
		return this.getTelbetixObject().getCanonicalForm();
	}

	public String getCodice() {
		return this.getTelbetixObject().getCodice();
	}

	/**
	 * Looks the column up by name on each call, so after setName every column-backed getter and
	 * setter works on the other column.
	 */
	public Column getColumn() {
		return this.getData().getColumnByName(getName());
	}

	public String getComboFun() {
		return this.comboFun;
	}

	public List<TelbetixObject> getComboValues() {
		return this.comboValues;
	}

	/**
	 * @return the configform
	 */
	public TelbetixForm getConfigform() {
		return this.configform;
	}

	public String getCtl() {
		return this.ctl;
	}
	
	/**
	 * Asks the form for its wrapped table on each call; no table reference is kept here.
	 */
	private TelbetixTable getData() {
		return this.form.getWrapped();
	}

	public String getDec() {
		return null;
	}

	public String getDecimalPrecision() {
		return getColumn().getDecimalPrecision();
	}

	/**
	 * Lazy creation: the first call stores Defaults.defaults() and later calls reuse it.
	 */
	private Defaults getDefaults() {
		if (null == this.defaults) {
			this.defaults = Defaults.defaults();
		}
		return this.defaults;
	}

	/**
	 * @return the dynamicSearch
	 */
	public String getDynamicSearch() {
		return this.dynamicSearch;
	}

	public String getExec() {
		return this.getTelbetixObject().getExec();
	}

	public String getExtAttributeByName(String attribute) {
		// The extension is a space-separated list of tokens such as SZ(3,4); the first token
		// containing attribute anywhere is taken, the text after its first parenthesis kept and
		// commas turned to spaces, so attribute "SZ" gives "3 4". No extension or no match gives
		// "". A matching token with no text after "(" throws ArrayIndexOutOfBoundsException from
		// the [1] index.
		String value = "";
		if (this.getExtension() == null) {
			return value;
		}
		String[] attributes = this.getExtension().split(" ");
		List<String> list = Arrays.asList(attributes);
		// The collected list keeps encounter order despite the parallel stream, so get(0) is the
		// first matching token as written.
		List<String> results = list.parallelStream().filter(p -> p.contains(attribute)).collect(Collectors.toList());
		if (!results.isEmpty()) {
			value = results.get(0);
			value = value.split("[\\(\\)]")[1];
			value = value.replaceAll(",", " ");
		}
		return value;

	}

	public String getExtAttributeByName(String comp, String attribute) {
		// Same token parsing, but matching on comp followed by attribute; the Defaults value for
		// comp and attribute is returned when there is no extension or no token matches.
		String value = this.getDefaults().get(comp).get(attribute);
		if (this.getExtension() == null) {
			return value;
		}
		String[] attributes = this.getExtension().split(" ");
		List<String> list = Arrays.asList(attributes);
		List<String> results = list.parallelStream().filter(p -> p.contains(comp + attribute)).collect(Collectors.toList());
		if (!results.isEmpty()) {
			value = results.get(0);
			value = value.split("[\\(\\)]")[1];
			value = value.replaceAll(",", " ");
		}
		return value;

	}

	public String getExtension() {
		return getColumn().getExtension();
	}

	/**
	 * @see it.zenviro.transformer.smeupobj.input.InputField#getFieldAsBoolean()
	 */
	public boolean getFieldAsBoolean() {
		// Only the code "1" is true, matching the "1" or "" that setFieldAsBoolean writes.
		return "1".equals(this.getTelbetixObject().getCodice());
	}

	/**
	 * @see it.zenviro.transformer.smeupobj.input.InputField#getFieldAsDate()
	 */
	public Date getFieldAsDate() {
		Date date = null;
		// Null is returned for non-date fields, a missing cell, or a null or blank code; the later
		// blank test in the try block is therefore only reached for ZERO_DATE.
		if (!this.isDate() || null == this.getTelbetixObject() || null == this.getTelbetixObject().getCodice() || "".equals(this.getTelbetixObject().getCodice().trim())) {
			return date;
		}
		try {
			String sDate = this.getTelbetixObject().getCodice().trim();
			if (!"".equals(sDate) && !ZERO_DATE.equals(sDate)) {
				// *YYMD reads the code as yyyyMMdd and *DMYY as ddMMyyyy; any other parametro
				// leaves date null. SimpleDateFormat is lenient by default, so out-of-range parts
				// roll over instead of failing.
				if ("*YYMD".equalsIgnoreCase(this.getTelbetixObject().getParametro())) {
					SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
					date = sdf.parse(sDate);
				} else {
					if ("*DMYY".equalsIgnoreCase(this.getTelbetixObject().getParametro())) {
						SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyy");
						date = sdf.parse(sDate);
					}
				}
				return date;
			} else {
				return null;
			}
		} catch (ParseException e) {
			// A ParseException prints its stack trace and falls through to return null.
			e.printStackTrace();
		}
		return date;
	}

	/**
	 * @see it.zenviro.transformer.smeupobj.input.InputField#getFieldAsInt()
	 */
	public int getFieldAsInt() {
		// intValueExact throws ArithmeticException when the number has a nonzero fraction or lies
		// outside the int range.
		return this.getFieldAsNumber().intValueExact();
	}

	/**
	 * @see it.zenviro.transformer.smeupobj.input.InputField#getFieldAsNumber()
	 */
	public BigDecimal getFieldAsNumber() {
		return this.getTelbetixObject().asNumber();
	}

	/**
	 * @see it.zenviro.transformer.smeupobj.input.InputField#getFieldAsTime()
	 */
	public Date getFieldAsTime() {
		Date date = null;
		if (!this.isTime() || null == this.getTelbetixObject() || "".equals(this.getTelbetixObject().getCodice())) {
			return date;
		}
		try {
			String sDate = this.getTelbetixObject().getCodice().trim();
			// A code made only of zeros and the object's decimal and grouping separators counts as
			// empty and gives null, so "000000" gives null while "143000" parses as HHmmss.
			if (!"".equals(sDate) && !sDate.matches("^[0" + this.getTelbetixObject().getDecimalseparator() + this.getTelbetixObject().getGroupingSeparator() + "]+$")) {
				SimpleDateFormat sdf = new SimpleDateFormat("HHmmss");
				date = sdf.parse(sDate);
				return date;
			} else {
				return null;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}

	/**
	 * @return the graphComp
	 */
	public String getGraphComp() {
		return getColumn().getGraphComp();
	}

	public String getGroup() {
		return getColumn().getETxt();
	}

	public String getIcon() {
		return this.getTelbetixObject().getCanonicalForm();
	}

	public int getIndex() {
		return this.index;
	}

    /**
	 * @return the IO
	 */
	public String getIO() {
		return getColumn().getIO();
	}

    /* (non-Javadoc)
	 * @see it.zenviro.transformer.smeupobj.input.InputField#getLength()
	 */
    public String getLength() {
    	// Column integer precision, or "15" when it is null or empty; getMaxValueAsString parses
    	// this value.
    	String l = "15"; // default length
    	if (null != this.getColumn().getIntegerPrecision() && !"".equals(this.getColumn().getIntegerPrecision())) {
    		l = this.getColumn().getIntegerPrecision();
    	}
    	return l;
	}

	/**
	 * @return the Lun
	 */
	public String getLun() {
		return getColumn().getIntegerPrecision();
	}

	public String getMaxValueAsString() {
		if (!this.isNumber()) {
			return "";
		}
		int dec = 0;
		if (null != this.getDecimalPrecision() && !"".equals(this.getDecimalPrecision()) && StringUtils.isNumeric(this.getDecimalPrecision())) {
			dec = Integer.parseInt(this.getDecimalPrecision());
		}
		// Example: length "5" and decimal precision "2" give three nines plus ".99", that is
		// "999.99"; a missing or non-numeric precision leaves dec at 0 and gives "99999". A
		// non-numeric length throws NumberFormatException.
		return StringUtils.repeat("9", Integer.parseInt(this.getLength())-dec) + (dec > 0 ? "."+StringUtils.repeat("9", dec) : "");
	}

	/**
	 * @return the message
	 */
	public TelbeTixMessage getMessage() {
		return this.message;
	}

	public double getMinValue() {
		return this.isPositiveNumber() ? 0 : -Double.MAX_VALUE;
	}

	public String getMinValueAsString() {
		// getMinValue uses -Double.MAX_VALUE for the same signed case.
		return this.isPositiveNumber() ? "0" : String.valueOf(-Integer.MAX_VALUE);
	}

	public String getName() {
		return this.name;
	}

	/**
	 * @return the obb
	 */
	public String getObb() {
		return obb;
	}

	/**
	 * @return the obj
	 */
	public String getOggetto() {
		return getColumn().getOgg();
	}
	public String getOldValue() {
		return this.oldValue;
	}

	/**
	 * @return the pfk
	 */
	public String getPfk() {
		return this.pfk;
	}

    public String getSize() {
    	// Reads the column's LunNum, unlike getLength, which reads integer precision; both fall
    	// back to "15".
    	String l = "15"; // default value
    	if (null != this.getColumn().getLunNum() && !"".equals(this.getColumn().getLunNum())) {
    		l = this.getColumn().getLunNum();
    	}
    	return l;
	}

	public TelbetixObject getTelbetixObject() {
		
		// With rows, the live cell for name at index is returned, so writes through it change the
		// table. With no rows a new object is built on each call, so nothing written to it is kept
		// and two calls never return the same instance.
		if (this.getData().getRows().size() > 0) {
			return this.getData().getRows().get(this.getIndex()).get(this.getName());
		}
		return new TelbetixObject(this.getData().getColumnByName(this.getName()).getCanonicalForm() + ";");
	}

	@Override
	public List<TelbetixObject> getTelbetixObjectList() {
		List<TelbetixObject> objList = new LinkedList<>();
		// Reads the field's row, and throws on an empty table. The comma-separated codes
		// become separate objects sharing tipo and parametro. String.split drops trailing empty
		// codes, so "A,B," gives two.
		TelbetixObject list = this.getData().getRows().get(this.getIndex()).get(this.getName());
		String[] codes = list.getCodice().split(",");
		for (String code : codes) {
			objList.add(new TelbetixObject(list.getTipo(), list.getParametro(), code));
		}
		return objList;
	}

	public String getStyle() {
		return this.style;
	}

	/**
     * @return the text
     */
	public String getTesto() {
		return getColumn().getText();
	}

	public String getTfk() {
		return this.tfk;
	}

	public Object getUploadedFile() {
		return this.uploadedFile;
	}

	/**
	 * @return the useAs
	 */
	public String getUseAs() {
		return useAs;
	}

	public String getValue() {
		// getTelbetixObject is called a second time for the result, which is a separate object
		// when the table has no rows.
		TelbetixObject so =getTelbetixObject();
		if (null != so) {
			return getTelbetixObject().getCodice();
		} else {
			return "";
		}
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Built from name alone so equal fields, which compare only names, get equal hash codes.
		result = (prime * result) + ((this.name == null) ? 0 : this.name.hashCode());
		return result;
	}

	public boolean isAutocomplete() {
		if (isGraphComp()) {
			return "Acp".equalsIgnoreCase(getGraphComp());
		} else {
			// Without graphComp, only an editable field (IO "E") that none of the listed kinds
			// claims is an autocomplete; every call recomputes each predicate from the column and
			// cell, with no caching.
			return (this.getIO().equals("E")
					&& !  this.isNumber()
					&& ! this.isRadio()
					&& ! this.isCheckbox()
					&& ! this.isDate()
					&& ! this.isTime()
					&& ! this.isOggettoGenerico()
					&& ! this.isText()
					&& ! this.isColor()
					&& ! this.isFile()
					&& ! this.isPassword()
					);
		}
	}

	@Override
	public boolean isBarcode() {
		return "Bcd".equalsIgnoreCase(getGraphComp());
	}

	public boolean isButton() {
		return "Btn".equalsIgnoreCase(getGraphComp());
	}

	public boolean isCheckbox() {
		if (isGraphComp()) {
			return getGraphComp().equalsIgnoreCase("Chk");
		} else {
			// Tipo and parametro are trimmed and concatenated before the compare, so tipo "V2"
			// with parametro "SI/NO" matches.
			String tp = this.getTelbetixObject().getTipo().trim();
			String pa = this.getTelbetixObject().getParametro().trim();
			return ("V2SI/NO".equals( tp+pa ));
		}
	}

	public boolean isColor() {
		if (isGraphComp()) {
			return "Clp".equalsIgnoreCase(getGraphComp());
		} else {
			String tp = this.getTelbetixObject().getTipo().trim();
			String pa = this.getTelbetixObject().getParametro().trim();
			return ("J1COL".equals( tp+pa ));
		}
	}

	public boolean isCombo() {
		if (isGraphComp()) {
			return "Cmb".equalsIgnoreCase(getGraphComp());
		} else {
			// IO "C" or "D" makes a combo unless another kind claims the field; isCheckbox and
			// isRadio are called here, and isRadio in turn runs its own exclusion chain.
			return ((this.getIO().equals("C") || this.getIO().equals("D"))
					&& !  this.isCheckbox()
					&& !  this.isRadio()
					&& !  this.isNumber()
					&& !  this.isDate()
					&& !  this.isTime()
					&& !  this.isOggettoGenerico()
					&& !  this.isFile()
					&& !  this.isColor()
					&& !  this.isText()
					&& ! this.isPassword()
					);
		}
	}

	public boolean isConfiguration() {
		if (isGraphComp()) {
			return "Cfg".equalsIgnoreCase(getGraphComp());
		}
		return  getTelbetixObject().getTipo().equalsIgnoreCase("J5")
				|| getTelbetixObject().getTipo().equalsIgnoreCase("CF")
				;
	}

	public boolean isDate() {
		if (isGraphComp()) {
			return "Cal".equalsIgnoreCase(getGraphComp());
		} else {
			return this.getTelbetixObject().isDate();
		}
	}

	/**
	 * With graphComp, only "Lbl" counts; otherwise the field's own useAs, not the column, must be
	 * "Dec".
	 */
	public boolean isDec() {
		if (isGraphComp()) {
			return "Lbl".equalsIgnoreCase(getGraphComp());
		} else {
			return "Dec".equalsIgnoreCase(getUseAs());
		}
	}

	@Override
	public boolean isDescriptionField() {
		return false;
	}

	public boolean isDisabled() {
		// Disabled when any holds: column IO is "O"; useAs is "Key" and the form is not inserting;
		// the table has no rows and insert is not enabled; the form is updating without update
		// rights; or the form is read-only. A Key field is thus editable only in insert mode.
		return this.getColumn().getIO().equals("O")
			|| ("Key".equalsIgnoreCase(this.useAs)
					&& ! this.form.isInInsertMode())
			||  (this.getData().getRows().size() <=0
					&& ! this.form.insertEnabled())
			|| (! this.form.updateEnabled() && this.form.isInUpdateMode())
			||  this.form.isReadOnly();
	}

	public boolean isEditor() {
		if (!isGraphComp()) {
			return false;
		}
		return "Edt".equalsIgnoreCase(getGraphComp());
	}

	@Override
	public boolean isFieldDecodeSupported() {
		// True only when the field is none of the listed kinds; isAutocomplete and isCombo repeat
		// many of the same tests internally.
		return (!this.isCheckbox()
				&& !this.isHidden()
				&& !this.isCombo()
				&& !this.isRadio()
				&& !this.isTime()
				&& !this.isNumber()
				&& !this.isAutocomplete()
				&& !this.isMemo()
				&& !this.isColor()
				&& !this.isFile()
				&& !this.isDec()
				&& !this.isPassword()
				&& !this.isOggettoGenerico()
				&& !this.isText()
				&& !this.isSpinner());
	}

	public boolean isFile() {
		if (isGraphComp()) {
			return "Fup".equalsIgnoreCase(getGraphComp());
		} else {
			String tp = this.getTelbetixObject().getTipo().trim();
			String pa = this.getTelbetixObject().getParametro().trim();
			// J7 and J9 match on tipo alone, whatever the parametro; J1 needs parametro PATHFILE.
			return ("J7".equals(tp))
					|| ("J9".equals(tp))
					|| ("J1PATHFILE".equals(tp+pa));
		}
	}

	public boolean isGraphComp() {
		// A graphComp of only spaces counts as absent, so the predicates fall back to tipo,
		// parametro and IO.
		return null != getGraphComp() && !getGraphComp().trim().isEmpty();
	}

	@Override
	public boolean isGraphicImage() {
		return "Img".equalsIgnoreCase(this.getGraphComp());
	}

	public boolean isHidden() {
		return this
				.getColumn()
				.isHidden();
	}

	public boolean isKeyboard() {
		return "Key".equalsIgnoreCase(getGraphComp());
	}

	/**
	 * @return the loadComboValues
	 */
	public boolean isLoadComboValues() {
		return this.loadComboValues;
	}

	public boolean isMandatory() {
		// True only when the column's obb is exactly the empty string; null or any other text
		// means not mandatory.
		return "".equals(this.getColumn().getObb());
	}

	public boolean isMemo() {
		if (isGraphComp()) {
			return "Mem".equalsIgnoreCase(getGraphComp());
		} else {
			// Example: a J1 STR field with lun "150" exceeds its limit of 100 and is a memo, while
			// lun "80" is not. When a limit applies, getLun must parse as an int or
			// NumberFormatException is thrown.
			Integer lengthLimit = memoLengthLimit(this.getTelbetixObject());
			if (lengthLimit != null) {
				return Integer.parseInt(this.getLun()) > lengthLimit;
			}
			return false;
		}
	}

	@Override
	public boolean isModified() {
		// The comparison object carries the current class and the old code, so the result depends
		// only on how TelbetixObject.equals compares those with the live cell.
		TelbetixObject oldTelbetixObject = new TelbetixObject();
		oldTelbetixObject.setTelbetixClass(this.getTelbetixObject().getTelbetixClass());
		oldTelbetixObject.setCodice(this.getOldValue());
		return ! this.getTelbetixObject().equals(oldTelbetixObject);
	}

	public boolean isMultiComplete() {
		return "Aml".equalsIgnoreCase(getGraphComp());
	}

	@Override
	public boolean isMultiValues() {
		return "Mlv".equalsIgnoreCase(getGraphComp());
	}

	@Override
	public boolean isNumber() {
		if ( isGraphComp() ) {
			return getGraphComp().equalsIgnoreCase("Inr");
		} else {
			return this.getTelbetixObject().isNumber();
		}
	}

	public boolean isObject() {
		return this.getTelbetixObject().isObject();
	}

	public boolean isOggettoGenerico() {
		String tp = this.getTelbetixObject().getTipo().trim();
		// Tipo "**", "*" or a tipo that is blank after trimming marks a generic object.
		return ("**".equals( tp ) || "".equals( tp ) || "*".equals( tp ));
	}

	public boolean isPassword() {
		if (isGraphComp()) {
			return "Pwd".equalsIgnoreCase(getGraphComp());
		} else {
			String tp = this.getTelbetixObject().getTipo().trim();
			String pa = this.getTelbetixObject().getParametro().trim();
			return ("J1PWD".equals( tp+pa ));
		}
	}

	@Override
	public boolean isPickList() {
		return "Pck".equalsIgnoreCase(getGraphComp());
	}

	public boolean isPositiveNumber() {
		return this.getTelbetixObject().isPositiveNumber();
	}

	public boolean isRadio() {
		String tp = this.getTelbetixObject().getTipo().trim();
		String pa = this.getTelbetixObject().getParametro().trim();
		if (!isGraphComp()) {
			// Without graphComp, a radio is either IO "R" with none of the listed kinds, or tipo
			// plus parametro "V2RADIO" whatever the IO.
			return (     ( this.getIO().equals("R")
					&& ! this.isNumber()
					&& ! this.isDate()
					&& ! this.isTime()
					&& ! this.isOggettoGenerico()
					&& ! this.isFile()
					&& ! this.isText()
					&& ! this.isPassword()
					)
					|| "V2RADIO".equals( tp+pa )
			);
		} else {
			return "Rad".equalsIgnoreCase(this.getGraphComp());
		}
	}

	@Override
	public boolean isRange() {
		if ( ! this.isGraphComp()) {
			return false;
		}
		return getGraphComp().equalsIgnoreCase("Rng");
	}

	/* (non-Javadoc)
	 * @see it.zenviro.transformer.smeupobj.input.InputField#isRating()
	 */
	public boolean isRating() {
		return "Rtg".equalsIgnoreCase(getGraphComp());
	}

	public boolean isSearch() {
		if ( isGraphComp()) {
			return "Src".equalsIgnoreCase(getGraphComp());
		} else {
			// Without graphComp, a search field must be a searchable object and pass every
			// exclusion, including isDisabled, so the same field stops being a search when the
			// form turns read-only or the key rule disables it.
			return !(this.isRadio())
					&& this.isObject()
					&& this.isSearchable()
					&& !this.isCheckbox()
					&& !this.isCombo()
					&& !this.isDate()
					&& !this.isTime()
					&& !this.isNumber()
					&& !this.isDisabled()
					&& !this.isOggettoGenerico()
					&& !this.isAutocomplete()
					&& !this.isColor()
					&& !this.isFile()
					&& !this.isPassword()
					&& !this.isDec()
					&& !this.isConfiguration();
		}
	}

	public boolean isSearchable() {
		// Non-objects are never searchable; for objects the trimmed tipo and tipo plus parametro
		// are compared case-insensitively against the excluded codes.
		if (this.isObject()) {
			String tp = this.getTelbetixObject().getTipo().trim();
			String pa = this.getTelbetixObject().getParametro().trim();
			String tppa = tp+pa;
			return  !  tp.equalsIgnoreCase("A8")
					&& !  tp.equalsIgnoreCase("J6")
					&& ! (tppa.equalsIgnoreCase("J1STR"))
					&& ! (tppa.equalsIgnoreCase("J1TXT"))
					&& ! (tppa.equalsIgnoreCase("J1PATHDIR"))
					&& ! (tppa.equalsIgnoreCase("J4IMG"))
					&& ! (tppa.equalsIgnoreCase("J4BRC"))
					&& ! (tppa.equalsIgnoreCase("J1FONT"))
					&& ! (tppa.equalsIgnoreCase("J1FUN"))
					&& ! (tppa.equalsIgnoreCase("J1SQL"))
					&& ! (tppa.equalsIgnoreCase("J1URL"));
		}
		return false;
	}

	@Override
	public boolean isSelectBooleanButton() {
		return isGraphComp() && getGraphComp().equalsIgnoreCase("Blb");
	}

	@Override
	public boolean isSelectManyCheckbox() {
		return "Chl".equalsIgnoreCase(getGraphComp());
	}

	@Override
	public boolean isSelectManyConfig() {
		return "Cfm".equalsIgnoreCase(getGraphComp());
	}

	@Override
	public boolean isSelectManyMenu() {
		return "Lst".equalsIgnoreCase(getGraphComp());
	}

	public boolean isSignature() {
		return "Sig".equalsIgnoreCase(getGraphComp());
	}

	@Override
	public boolean isSlider() {
		if (isGraphComp()) {
			return getGraphComp().equalsIgnoreCase("Sld");
		}
		return false;
	}
	
	/* (non-Javadoc)
	 * @see it.zenviro.transformer.smeupobj.input.InputField#isSpinner()
	 */
	public boolean isSpinner() {
		if (isGraphComp()) {
			return "Spn".equalsIgnoreCase(getGraphComp());
		}
		return false;
	}

	@Override
	public boolean isSwitch() {
		return isGraphComp() && getGraphComp().equalsIgnoreCase("Swt");
	}

	@Override
	public boolean isTable() {
		return isGraphComp() && getGraphComp().equalsIgnoreCase("Tbl");
	}

	public boolean isText() {
		String tp = this.getTelbetixObject().getTipo().trim();
		String pa = this.getTelbetixObject().getParametro().trim();
		return "J1".equals( tp )
				&& ( pa.equals("TXT") || pa.equals("STR") );
	}

	@Override
	public boolean isTextField() {
		if (isGraphComp()) {
			return "Itx".equalsIgnoreCase(getGraphComp());
		}else if (this.isDisabled()) {
			// On a disabled field the isSearch and searchability tests are dropped, so an object
			// field that would be a search when enabled is shown as a text field instead.
			return !  this.isDate()
					&& ! this.isCheckbox()
					&& ! this.isHidden()
					&& ! this.isCombo()
					&& ! this.isRadio()
					&& ! this.isTime()
					&& ! this.isNumber()
					&& ! this.isAutocomplete()
					&& ! this.isMemo()
					&& ! this.isColor()
					&& ! this.isFile()
					&& ! this.isDec()
					&& ! this.isPassword()
					&& ! this.isConfiguration();
		} else {
			// An enabled field also needs to be a generic object, a J1 TXT or STR field, or a
			// non-searchable object.
			return !  this.isDate()
					&& ! this.isCheckbox()
					&& ! this.isHidden()
					&& ! this.isCombo()
					&& ! this.isRadio()
					&& ! this.isTime()
					&& ! this.isNumber()
					&& ! this.isAutocomplete()
					&& ! this.isMemo()
					&& ! this.isColor()
					&& ! this.isFile()
					&& ! this.isDec()
					&& ! this.isPassword()
					&& ! this.isConfiguration()
					&& ! this.isSearch()
					&& (	this.isOggettoGenerico()
							|| this.isText()
							|| ! this.isSearchable());
		}
	}

	public boolean isTime() {
		if (isGraphComp()) {
			return "Tim".equalsIgnoreCase(getGraphComp());
		} else {
			String tp = this.getTelbetixObject().getTipo().trim();
			// Without graphComp, tipo I1 or I2 marks a time; getFieldAsTime and setFieldAsTime act
			// only on such fields.
			return "I1".equals( tp ) || "I2".equals( tp );
		}
	}

	@Override
	public void setAutoEnter(Boolean autoEnter) {
		this.autoEnter = autoEnter;
	}

	public void setComboFun(String comboFun) {
		this.comboFun = comboFun;
	}

	public void setComboValues(List<TelbetixObject> val) {
		this.comboValues = val;
	}

	/**
	 * @param form the configform to set
	 */
	public void setConfigform(TelbetixForm form) {
		this.configform = form;
	}

	public void setCtl(String ctl) {
		this.ctl = ctl;
	}

	/**
	 * @param dynamicSearch the dynamicSearch to set
	 */
	@Override
	public void setDynamicSearch(String dynamicSearch) {
		this.dynamicSearch = dynamicSearch;
	}

	/* (non-Javadoc)
	 * @see it.zenviro.transformer.smeupobj.input.InputField#setExtension(java.lang.String)
	 */
	public void setExtension(String extension) {
		// Stored on the column, not on this object, so every field reading this column name
		// through the table sees the new extension.
		getColumn().setExtension(extension);
	}

	/**
	 * @see it.zenviro.transformer.smeupobj.input.InputField#setFieldAsBoolean(boolean)
	 */
	public void setFieldAsBoolean(boolean value) {
		if (value) {
			this.setValue("1");
		} else {
			this.setValue("");
		}
	}

	/**
	 * @see it.zenviro.transformer.smeupobj.input.InputField#setFieldAsDate(java.util.Date)
	 */
	public void setFieldAsDate(Date date) {
		if (!this.isDate() || null == date) {
			// A null date, or any non-date field, is written as ZERO_DATE. Dates are written as
			// ddMMyyyy for *DMYY and as yyyyMMdd for any other parametro, as getFieldAsDate reads them.
			this.setValue(ZERO_DATE);
			return;
		}
		SimpleDateFormat sdf = new SimpleDateFormat("*DMYY".equalsIgnoreCase(this.getTelbetixObject().getParametro()) ? "ddMMyyyy" : "yyyyMMdd");
		String sDate = sdf.format(date);
		this.setValue(sDate);
	}

	/**
	 * @see it.zenviro.transformer.smeupobj.input.InputField#setFieldAsInt(int)
	 */
	public void setFieldAsInt(int value) {
		// Written as plain decimal text with String.valueOf, for example -42 becomes "-42".
		this.setValue(String.valueOf(value));
	}

	public void setFieldAsNumber(BigDecimal bd) {
		// Goes to the cell directly; the text form of the number is chosen by setCodiceFromNumber.
		this.getTelbetixObject().setCodiceFromNumber(bd);
	}

	/**
	 * @see it.zenviro.transformer.smeupobj.input.InputField#setFieldAsTime(java.util.Date)
	 */
	public void setFieldAsTime(Date date) {
		// A non-time field given a non-null date is left unchanged, while a null date clears the
		// code to "" for any field.
		if (this.isTime() && null != date) {
			SimpleDateFormat dateformathhmmss = new SimpleDateFormat("HHmmss");
			String sDate = dateformathhmmss.format(date);
			this.setValue(sDate);
		}
		if (null == date) {
			this.setValue("");
		}
	}

	/**
	 * @param graphComp the graphComp to set
	 */
	public void setGraphComp(String graphComp) {
		// Changing graphComp on the column can change the answer of every predicate that starts
		// with isGraphComp.
		this.getColumn().setGraphComp(graphComp);
	}

	public void setGroup(String group) {
		this.getColumn().setETxt(group);
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setIO(String io) {
		this.getColumn().setIO(io);
	}

    /* (non-Javadoc)
	 * @see it.zenviro.transformer.smeupobj.input.InputField#setLength(java.lang.String)
	 */
    public void setLength(String length) {
    	this.getColumn().setLun(length);
	}

	@Override
	public void setLoadComboValues(boolean loadComboValues) {
		this.loadComboValues = loadComboValues;
	}

	public void setMessage(TelbeTixMessage message) {
		this.message = message;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @param obb the obb to set
	 */
	public void setObb(String obb) {
		this.obb = obb;
	}

	@Override
	public void setOldValue(String oldValue) {
		this.oldValue = oldValue;
	}

	/**
	 * @param pfk the pfk to set
	 */
	public void setPfk(String pfk) {
		this.pfk = pfk;
	}

	public void setTelbetixObject(TelbetixObject o) {
	TelbetixObject telbetixObject = o;
	// A null object clears code and testo while keeping the cell's class; a non-null object with
	// another class is logged and its class overwritten in place, so the caller's object is
	// changed.
	if (telbetixObject == null) {
		telbetixObject = new TelbetixObject();
		telbetixObject.setTelbetixClass(this.getTelbetixObject().getTelbetixClass());
		telbetixObject.setCodice("");
		telbetixObject.setTesto("");} 
	else {
		if (!telbetixObject.getTelbetixClass().equals(this.getTelbetixObject().getTelbetixClass())){
		LOGGER.warning("WORST CASE SCENARIO: TelbetixClass was expected to be "+this.getTelbetixObject().getTelbetixClass()+" instead of "+o.getTelbetixClass()+" Solved forcing override of TelbetixClass to "+this.getTelbetixObject().getTelbetixClass());
		telbetixObject.setTelbetixClass(this.getTelbetixObject().getTelbetixClass());
	}
	}
	// Only class, code and testo are copied onto the live cell; the code goes through setValue,
	// which turns null into "".
	TelbetixObject so = this.getTelbetixObject();
	so.setTelbetixClass(telbetixObject.getTelbetixClass());
	this.setValue(telbetixObject.getCodice());
	so.setTesto(telbetixObject.getTesto());
}

	@Override
	public void setTelbetixObjectList(List<TelbetixObject> objects) {
		TelbetixObject telbetixObjectMulticode = new TelbetixObject();
		// Codes are joined with commas, which getTelbetixObjectList splits back. A code containing a
		// comma will not come back as one code.
		String codes = objects.stream()
				.map(TelbetixObject::getCodice)
				.collect(Collectors.joining(","));
		telbetixObjectMulticode.setCodice(codes);
		this.setTelbetixObject(telbetixObjectMulticode);
	}

	/**
	 * @param style the style to set
	 */
	public void setStyle(String style) {
		this.style = style;
	}

	/**
	 * @param tfk the tfk to set
	 */
	public void setTfk(String tfk) {
		this.tfk = tfk;
	}

	public void setUploadedFile(Object uploadedFile) {
		this.uploadedFile = uploadedFile;
	}

	/**
	 * @param useAs the useAs to set
	 */
	public void setUseAs(String useAs) {
		this.useAs = useAs;
	}

	public void setValue(String value) {
		// Null becomes the empty string, so getValue never returns null for an existing cell.
		this.getTelbetixObject().setCodice(( null != value ? value : ""));
	}

    @Override
    public String toString() {
        // Reads through getColumn and getTelbetixObject, so name and index must already match a
        // column and row for it to succeed.
        return "InputFieldTelbetixTableImpl{"
                + "name=" + this.name
                + ", comboFun=" + this.comboFun + ", "
                + " comboValues=" + this.getComboValues()
                + ", message=" + this.message
                + ", text=" + this.getTesto()
                + ", ogg=" + this.getCanonicalForm()
                + ", io=" + this.getIO()
                + ", useAs=" + this.getUseAs()
                + ", obb=" + this.getObb()
                + ", ctl=" + this.getCtl()
                + ", value=" + this.getValue()
                + ", autoEnter=" + this.autoEnter
                + ", length=" + this.getLength()
                + ", size=" + this.getSize()
                + ", graphComp=" + this.getGraphComp()
                + '}';
    }


}
