// Stand-in for the Baidu location SDK (com.baidu.location): one location result. Without a fix the
// coordinates are Double.MIN_VALUE and the type is TypeCriteriaException, as the SDK reports.
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;

    private int locType = TypeCriteriaException;
    private double latitude = Double.MIN_VALUE;
    private double longitude = Double.MIN_VALUE;
    private String province;
    private String city;
    private String cityCode;
    private String district;
    private String addrStr;

    public int getLocType() { return locType; }
    public void setLocType(int locType) { this.locType = locType; }
    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getCityCode() { return cityCode; }
    public String getDistrict() { return district; }
    public String getAddrStr() { return addrStr; }

    /** Fills the address part, as the SDK does when the option asks for an address. */
    public void setAddress(String province, String city, String cityCode, String district, String addrStr) {
        this.province = province;
        this.city = city;
        this.cityCode = cityCode;
        this.district = district;
        this.addrStr = addrStr;
    }
}
