// Stand-in for Google Maps' CameraUpdate (Google Play services is not in Robolectric): a camera
// move that a GoogleMap takes.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
