// The app's data binding component, as the data binding compiler generates it: the interface that
// would hold the app's binding adapters. The app declares none, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
