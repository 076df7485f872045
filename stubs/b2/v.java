// Stand-in for Glide's Resource: a loaded resource holding a value.
package b2;

public interface v<Z> {
    Z get();
}
