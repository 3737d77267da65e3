/*
 * Holds one result entry as five strings that Firebase writes and reads through the getters and
 * setters, giving children named todaydate, dayfr, daysr, nightfr and nightsr. AdminActivity
 * writes these entries and listviewAdapter shows them.
 */
package com.mivora.garopaharteer;

public class Resultteerhandler {

    /**
     * A ddMMyyyy string that AdminActivity queries on to find and replace older entries for the
     * same day.
     */
    private String todaydate;
    private String dayfr;
    private String daysr;
    private String nightfr;
    private String nightsr;

    /**
     * Kept empty and public so that Firebase can create an instance before it fills the fields
     * through the setters.
     */
    public Resultteerhandler (){

    }
    public Resultteerhandler (String todaydate, String dayfr, String daysr, String nightfr,String nightsr){
        this.todaydate = todaydate;
        this.dayfr = dayfr;
        this.daysr = daysr;
        this.nightfr = nightfr;
        this.nightsr = nightsr;
    }

    public void setTodaydate(String todaydate) {
        this.todaydate = todaydate;
    }

    public String getTodaydate() {
        return todaydate;
    }

    public void setDayfr(String dayfr) {
        this.dayfr = dayfr;
    }

    public String getDayfr() {
        return dayfr;
    }

    public void setDaysr(String daysr) {
        this.daysr = daysr;
    }

    public String getDaysr() {
        return daysr;
    }
    public void setNightfr(String nightfr) {
        this.nightfr = nightfr;
    }

    public String getNightfr() {
        return nightfr;
    }
    public void setNightsr(String nightsr) {
        this.nightsr = nightsr;
    }

    public String getNightsr() {
        return nightsr;
    }
}
