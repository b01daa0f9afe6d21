/*
 * Request bean that extends HCIServiceRequest and has one exposed field for each of several value
 * kinds: boolean, date string, date-time string, floating-point, integer, plain string and time
 * string. Every field except input has an initializer, and each of those fields also carries a
 * @DefaultValue annotation holding the same value written as a string. A new instance therefore
 * returns these defaults from its getters until a setter replaces them.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;

public class HCIServiceRequest_Test extends HCIServiceRequest {

  @DefaultValue("false")
  @Expose
  private Boolean inBool = false;
  @DefaultValue("2016-08-08")
  @Expose
  private String  inDate = "2016-08-08";
  @DefaultValue("2016-08-08T17:31:41Z")
  @Expose
  private String  inDateTime = "2016-08-08T17:31:41Z";
  /**
   * The annotation spells the value with six decimals, "25.500000", while the initializer is the
   * Double 25.5; both express the same number.
   */
  @DefaultValue("25.500000")
  @Expose
  private Double  inFloat = 25.5;
  @DefaultValue("20")
  @Expose
  private Integer inInt = 20;
  @DefaultValue("2000")
  @Expose
  private Integer inLong = 2000;
  @DefaultValue("name")
  @Expose
  private String  inStr = "name";
  @DefaultValue("17:25:30")
  @Expose
  private String  inTime = "17:25:30";
  @Expose
  private String  input;
  /**
   * The input-prefixed typed fields default to false, 0.0 and 0, and each annotation writes its
   * zero in the same form as the in-prefixed fields, for example "0.000000" for the Double.
   */
  @DefaultValue("false")
  @Expose
  private Boolean inputBool = false;
  @DefaultValue("0.000000")
  @Expose
  private Double  inputFloat = 0.0;
  @DefaultValue("0")
  @Expose
  private Integer inputInt = 0;
  @DefaultValue("0")
  @Expose
  private Integer inputLong = 0;

  /**
   * Each getter returns the stored field as it is, so it yields the initializer value until the
   * matching setter runs.
   */
  public Boolean getInBool () {
    return inBool;
  }

  public String getInDate () {
    return inDate;
  }

  public String getInDateTime () {
    return inDateTime;
  }

  public Double getInFloat () {
    return inFloat;
  }

  public Integer getInInt () {
    return inInt;
  }

  public Integer getInLong () {
    return inLong;
  }

  public String getInStr () {
    return inStr;
  }

  public String getInTime () {
    return inTime;
  }

  public @Nullable String getInput () {
    return input;
  }

  public Boolean getInputBool () {
    return inputBool;
  }

  public Double getInputFloat () {
    return inputFloat;
  }

  public Integer getInputInt () {
    return inputInt;
  }

  public Integer getInputLong () {
    return inputLong;
  }

  /**
   * Setters take boxed types and store whatever they are given, including null, which replaces the
   * default value.
   */
  public void setInBool (Boolean inBool) {
    this.inBool = inBool;
  }

  public void setInDate (String inDate) {
    this.inDate = inDate;
  }

  public void setInDateTime (String inDateTime) {
    this.inDateTime = inDateTime;
  }

  public void setInFloat (Double inFloat) {
    this.inFloat = inFloat;
  }

  public void setInInt (Integer inInt) {
    this.inInt = inInt;
  }

  public void setInLong (Integer inLong) {
    this.inLong = inLong;
  }

  public void setInStr (String inStr) {
    this.inStr = inStr;
  }

  public void setInTime (String inTime) {
    this.inTime = inTime;
  }

  public void setInput (String input) {
    this.input = input;
  }

  public void setInputBool (Boolean inputBool) {
    this.inputBool = inputBool;
  }

  public void setInputFloat (Double inputFloat) {
    this.inputFloat = inputFloat;
  }

  public void setInputInt (Integer inputInt) {
    this.inputInt = inputInt;
  }

  public void setInputLong (Integer inputLong) {
    this.inputLong = inputLong;
  }
}
