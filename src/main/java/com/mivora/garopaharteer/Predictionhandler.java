/*
 * Holds one day's prediction as four strings: todaydate, house, direct and ending. Firebase maps
 * them to and from database children through the getter and setter names.
 */
package com.mivora.garopaharteer;

public class Predictionhandler {

    private String todaydate;
    private String house;
    private String direct;
    private String ending;

    /**
     * Firebase needs this public no-argument constructor to build instances when it reads entries
     * back.
     */
    public Predictionhandler(){

    }
    public Predictionhandler(String todaydate, String house, String direct,String ending){
        this.todaydate = todaydate;
        this.house = house;
        this.direct = direct;
        this.ending = ending;
    }

    public void setTodaydate(String todaydate) {
        this.todaydate = todaydate;
    }

    public String getTodaydate() {
        return todaydate;
    }
    public void setHouse(String house) {
        this.house = house;
    }

    public String getHouse() {
        return house;
    }
    public void setDirect(String direct) {
        this.direct = direct;
    }

    public String getDirect() {
        return direct;
    }

    public void setEnding(String ending) {
        this.ending = ending;
    }

    public String getEnding() {
        return ending;
    }

}
