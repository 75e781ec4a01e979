// Stand-in for androidx.viewbinding:viewbinding, which Maven Central does not serve: the type
// that the classes in com.belterix.efvm.databinding implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {

    View getRoot();
}
