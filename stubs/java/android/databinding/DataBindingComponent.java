// Stand-in for the data-binding runtime (android.databinding, not served by any registry):
// the app's binding adapters are all static, so the component has no members.
package android.databinding;

public interface DataBindingComponent {
}
