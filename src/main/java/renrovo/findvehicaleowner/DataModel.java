/*
 * Holds one vehicle registration record as plain string fields with getters and setters.
 * GetDataAsync fills one instance per parsed vehicle element and stores it in
 * MainActivity.dataModel, and DetailActivity reads it back to fill its value rows.
 */
package renrovo.findvehicaleowner;

public class DataModel {
    /**
     * All fields are package-private and start out null. No setter trims, checks or converts, so
     * each getter returns exactly what was last set, or null if nothing was.
     */
    String regn_number, maker, Engine_number, Chassis_number, fitupto, rto, rdate, state, name;
    String vh_age, vh_class, fuel_type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMaker() {
        return maker;
    }

    public void setMaker(String maker) {
        this.maker = maker;
    }

    public String getFuel_type() {
        return fuel_type;
    }

    public void setFuel_type(String fuel_type) {
        this.fuel_type = fuel_type;
    }

    public String getRto() {
        return rto;
    }

    public void setRto(String rto) {
        this.rto = rto;
    }

    public String getEngine_number() {
        return Engine_number;
    }

    /**
     * Assigns without this because the field name's capital E already differs from the parameter
     * name.
     */
    public void setEngine_number(String engine_number) {
        Engine_number = engine_number;
    }

    public String getChassis_number() {
        return Chassis_number;
    }

    public void setChassis_number(String chassis_number) {
        Chassis_number = chassis_number;
    }

    public String getRdate() {
        return rdate;
    }

    public void setRdate(String rdate) {
        this.rdate = rdate;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getVh_age() {
        return vh_age;
    }

    public void setVh_age(String vh_age) {
        this.vh_age = vh_age;
    }

    public String getVh_class() {
        return vh_class;
    }

    public void setVh_class(String vh_class) {
        this.vh_class = vh_class;
    }

    public String getFitupto() {
        return fitupto;
    }

    public void setFitupto(String fitupto) {
        this.fitupto = fitupto;
    }

    public String getRegn_number() {
        return regn_number;
    }

    public void setRegn_number(String regn_number) {
        this.regn_number = regn_number;
    }

}
