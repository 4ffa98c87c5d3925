// Stand-in for the data-binding runtime (android.databinding, not served by any registry):
// the app only creates these maps, so this is a plain ArrayMap.
package android.databinding;

import android.support.v4.util.ArrayMap;

public class ObservableArrayMap<K, V> extends ArrayMap<K, V> {
}
