package app.listener;

import app.model.City;

/**
 * Told when a city is chosen from the city list.
 */
public interface CitySelectListener {
    /**
     * Receives the chosen City model with its id, name and image.
     */
    void onCitySelected(City city);
}
