package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.a;
import g.a.y.c0.b;

public class HCIServiceRequest_Test extends HCIServiceRequest {

  @a("false")
  @b
  private Boolean inBool = false;
  /**
   * Date and time values are kept as plain strings and are never parsed or checked here.
   */
  @a("2016-08-08")
  @b
  private String  inDate = "2016-08-08";
  @a("2016-08-08T17:31:41Z")
  @b
  private String  inDateTime = "2016-08-08T17:31:41Z";
  @a("25.500000")
  @b
  private Double  inFloat = 25.5;
  @a("20")
  @b
  private Integer inInt = 20;
  /**
   * Held as an Integer despite the name, so values outside the int range cannot be stored.
   */
  @a("2000")
  @b
  private Integer inLong = 2000;
  @a("name")
  @b
  private String  inStr = "name";
  @a("17:25:30")
  @b
  private String  inTime = "17:25:30";
  @b
  private String  input;
  @a("false")
  @b
  private Boolean inputBool = false;
  @a("0.000000")
  @b
  private Double  inputFloat = 0.0;
  @a("0")
  @b
  private Integer inputInt = 0;
  /**
   * Held as an Integer despite the name; like the other input fields it starts at zero, not null.
   */
  @a("0")
  @b
  private Integer inputLong = 0;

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

  /**
   * Nullable because input has no default, unlike every other field of this class.
   */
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
