package de.rendavia.mticket.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.DatePickerDialog;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.widget.DatePicker;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonParser;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.model.product.ProductField;
import de.rendavia.mticket.view.viewtypes.DialogViewType;
import de.rendavia.mticket.view.viewtypes.ViewType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;

/**
 * The rules of a product form's fields as the shop states them ("required", "validators"): an
 * input that breaks one is not taken (the field keeps its value); an empty input breaks only
 * "required".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FieldValidationTest {
    private final Context context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.ThemeDefault);

    /** The field's values after each input in turn. */
    private String inputs(String field, String... texts) {
        ViewType viewType = new FormView(context, null,
                new ProductField(JsonParser.parseString(field).getAsJsonObject()), null).getViewType();
        StringBuilder values = new StringBuilder();
        for (String text : texts) {
            viewType.applyValue(text, false);
            values.append(viewType.getValue()).append('|');
        }
        return values.toString();
    }

    @Test
    public void inputsBreakingAFieldsRuleAreNotTaken() {
        assertEquals("AB12|AB12|AB12||", inputs("{'type':'text','name':'code','validators':[{'type':'regex','pattern':'[A-Z]{2}\\\\d+'},"
                + "{'type':'max_length','value':5}]}", "AB12", "ab12", "AB12345", ""));
        assertEquals("X|X|", inputs("{'type':'text','name':'name','required':true}", "X", " "));
        assertEquals("3|3|3|5,0|", inputs("{'type':'text','name':'count','validators':[{'type':'numeric'},{'type':'min','value':1},"
                + "{'type':'max','value':5}]}", "3", "0", "x", "5,0"));
        assertEquals("a@b.de|a@b.de|", inputs("{'type':'text','name':'mail','validators':[{'type':'email'}]}", "a@b.de", "a@b"));
        LocalDate today = LocalDate.now();
        assertEquals(today + "|" + today + "|" + today + "|", inputs("{'type':'date','name':'start','validators':[{'type':'date_min','days':0},"
                + "{'type':'date_max','days':30}]}", today.toString(), today.minusDays(1).toString(), today.plusDays(40).toString()));
    }

    /** A field the shop sends without a type, or with a null one, shows nothing and holds no value. */
    @Test
    public void aFieldWithoutATypeHoldsNoValue() {
        assertEquals("|", inputs("{'name':'note'}", "x"));
        assertEquals("|", inputs("{'name':'note','type':null}", "x"));
    }

    /** A date field's calendar offers the days its rules allow, from the earliest to the latest. */
    @Test
    public void aDateFieldsCalendarSpansTheDaysItsRulesAllow() {
        ViewType viewType = new FormView(context, null, new ProductField(JsonParser.parseString("{'kind':'simple','type':'date',"
                + "'name':'start','validators':[{'type':'date_min','days':0},{'type':'date_max','days':30}]}").getAsJsonObject()), null).getViewType();
        DatePicker picker = ((DatePickerDialog) ((DialogViewType) viewType).getDialog()).getDatePicker();
        LocalDate today = LocalDate.now();
        assertEquals(today + "|" + today.plusDays(30), day(picker.getMinDate()) + "|" + day(picker.getMaxDate()));
    }

    private static LocalDate day(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
    }
}
