/*
 * Gathers a colour consultancy request: the project name, emulsion litres, customer name and
 * number as strings, plus a file list and a list of colour preferences.
 */
package com.mivotor.app.painter.domain_library.request_model.home.colour_consultancy;

import java.util.ArrayList;
import java.util.List;

public class ColourConsultancyRequestModel {

    private String project_name = "";
    /**
     * Litres are held as text, so no number check or conversion happens here.
     */
    private String emultion_litres = "";
    private String customer_name = "";
    private String customer_no = "";
    /**
     * A raw ArrayList with no element type, so the compiler checks nothing about what is put in
     * it; like preferences, it stays null until set.
     */
    private ArrayList file = null;
    private List<PreferencesListModel> preferences = null;

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public String getEmultion_litres() {
        return emultion_litres;
    }

    public void setEmultion_litres(String emultion_litres) {
        this.emultion_litres = emultion_litres;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getCustomer_no() {
        return customer_no;
    }

    public void setCustomer_no(String customer_no) {
        this.customer_no = customer_no;
    }

    public ArrayList getFile() {
        return file;
    }

    /**
     * Stores the caller's list reference itself, so changes the caller makes to that list later
     * also show through getFile.
     */
    public void setFile(ArrayList file) {
        this.file = file;
    }

    public List<PreferencesListModel> getPreferences() {
        return preferences;
    }

    public void setPreferences(List<PreferencesListModel> preferences) {
        this.preferences = preferences;
    }
}
