package com.sylevo.cp365.caipiaodata;

import com.google.gson.Gson;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.JsonCityData;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * The provinces (sheng) and their cities (shi) of the pickers, read from the bundled raw/citylist
 * (the JsonCityData the bank-card and profile screens read too). Provinces keep the file's order,
 * so an index into getProvince() is the index for getShi(int).
 */
public class ChinaCity {
    private final List<JsonCityData.CityListBean> cityList;

    public ChinaCity() {
        Reader reader = new InputStreamReader(CaiboApp.getInstance().getResources().openRawResource(R.raw.citylist),
                StandardCharsets.UTF_8);
        cityList = new Gson().fromJson(reader, JsonCityData.class).getCityList();
        try {
            reader.close();
        } catch (IOException ignored) {
        }
    }

    public String[] getProvince() {
        String[] provinces = new String[cityList.size()];
        for (int i = 0; i < provinces.length; i++) {
            provinces[i] = cityList.get(i).getProvinceName();
        }
        return provinces;
    }

    public String[] getSheng() {
        return getProvince();
    }

    public String[] getShi(int province) {
        return cityList.get(province).getCityName().toArray(new String[0]);
    }
}
