/*
 * Declares what a form input field offers. It has a name, an IO code and a length, and typed views
 * of its value as boolean, date, int, number and time. It also has a list of TelbetixObject
 * values, an old-value setter beside isModified, and is- tests for the kind of widget that shows
 * the field.
 */
package it.zenviro.transformer.smeupobj.input;

import it.zenviro.transformer.smeupobj.TelbetixObject;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * An input field of a form: its value and the kind of input that shows it.
 */
public interface InputField extends Serializable {

	String getName();

	String getIO();

	boolean getFieldAsBoolean();

	Date getFieldAsDate();

	int getFieldAsInt();

	/**
	 * The number view has no setter in this interface, unlike the boolean, date, int and time
	 * views.
	 */
	BigDecimal getFieldAsNumber();

	/**
	 * Time also comes as a java.util.Date, the same type as the date view.
	 */
	Date getFieldAsTime();

	String getLength();

	List<TelbetixObject> getTelbetixObjectList();

	void setTelbetixObjectList(List<TelbetixObject> objects);

	void setOldValue(String oldValue);

	boolean isModified();

	/**
	 * Takes a boxed Boolean, so null can be passed here, unlike the primitive boolean of
	 * setLoadComboValues.
	 */
	void setAutoEnter(Boolean autoEnter);

	void setDynamicSearch(String dynamicSearch);

	void setLoadComboValues(boolean loadComboValues);

	void setExtension(String extension);

	void setFieldAsBoolean(boolean value);

	void setFieldAsDate(Date date);

	void setFieldAsInt(int value);

	void setFieldAsTime(Date date);

	void setLength(String length);

	boolean isBarcode();

	boolean isDescriptionField();

	boolean isFieldDecodeSupported();

	boolean isGraphicImage();

	boolean isMultiValues();

	boolean isNumber();

	boolean isPickList();

	boolean isRange();

	boolean isRating();

	boolean isSelectBooleanButton();

	boolean isSelectManyCheckbox();

	boolean isSelectManyConfig();

	boolean isSelectManyMenu();

	boolean isSlider();

	boolean isSpinner();

	boolean isSwitch();

	boolean isTable();

	boolean isTextField();

}
