// Stand-in for Glide's byte array pool. This stand-in keeps nothing: get makes a new array.
package pool;

public class ByteArrayPool {
    public byte[] get(int size) {
        return new byte[size];
    }
}
