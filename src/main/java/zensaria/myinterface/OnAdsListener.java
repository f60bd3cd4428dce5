/*
 * Callbacks for an ad that finished loading, was closed or failed to load.
 */
package zensaria.myinterface;

public interface OnAdsListener {
    void OnLoaded();

    void OnCloseAds();

    void OnLoadFail();
}
