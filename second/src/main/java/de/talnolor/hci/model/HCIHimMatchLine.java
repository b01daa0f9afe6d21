package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * Line description used in HIM matching; cls defaults to 0 and isLine to true, both matching
 * annotation a.
 */
public class HCIHimMatchLine {

    /**
     * Category information
     *  
     */
    @Expose
    private String cat;
    /**
     * Product class
     *  
     */
    @DefaultValue(value = "0")
    @Expose
    private Integer cls = 0;
    /**
     * Name information
     *  
     */
    @Expose
    private String name;
    /**
     * Whether this is a line.
     * 
     */
    @DefaultValue(value = "true")
    @Expose
    private Boolean isLine = true;
    /**
     * Starts as an empty list so it can be iterated at once; setNoLineNameL can replace it with
     * null.
     */
    @Expose
    private List<String> noLineNameL = new ArrayList<>();
    /**
     * Operator name.  
     *  
     */
    @Expose
    private String op;
    /**
     * Product id 
     *  
     */
    @Expose
    private String pid;
    
    /**
     * Category information
     *
     * @return The cat
     */
    @Nullable
    public String getCat() {
        return cat;
    }

    /**
     * Product class
     *
     * @return The cls
     */
    public Integer getCls() {
        return cls;
    }

    /**
     * Whether this is a line.
     *
     * @return The isLine
     */
    public Boolean getIsLine() {
        return isLine;
    }

    /**
     * Name information
     *
     * @return The name
     */
    @Nullable
    public String getName() {
        return name;
    }

    /**
     * @return The noLineNameL
     */
    public List<String> getNoLineNameL() {
        return noLineNameL;
    }

    /**
     * Operator name.
     *
     * @return The op
     */
    @Nullable
    public String getOp() {
        return op;
    }

    /**
     * Product id
     *
     * @return The pid
     */
    @Nullable
    public String getPid() {
        return pid;
    }

    /**
     * Category information
     *
     * @param cat The cat
     */
    public void setCat(String cat) {
        this.cat = cat;
    }

    /**
     * Product class
     *
     * @param cls The cls
     */
    public void setCls(Integer cls) {
        this.cls = cls;
    }

    /**
     * Whether this is a line.
     *
     * @param isLine The isLine
     */
    public void setIsLine(Boolean isLine) {
        // Boxed Boolean, so null can be stored; unboxing it would throw a NullPointerException.
        this.isLine = isLine;
    }

    /**
     * Name information
     *
     * @param name The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @param noLineNameL The noLineNameL
     */
    public void setNoLineNameL(List<String> noLineNameL) {
        this.noLineNameL = noLineNameL;
    }

    /**
     * Operator name.
     *
     * @param op The op
     */
    public void setOp(String op) {
        this.op = op;
    }

    /**
     * Product id
     *
     * @param pid The pid
     */
    public void setPid(String pid) {
        this.pid = pid;
    }
}
