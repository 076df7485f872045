/*
 * Checks that the shared identity transform returns the very resource it was given, whatever the
 * target size, and adds no bytes to the disk cache key.
 */
package app.transform;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IdentityTransformTest {
    @Test
    public void handsTheResourceBackAndAddsNothingToTheKey() throws Exception {
        Resource<String> resource = () -> "image";
        assertSame(resource, IdentityTransform.identity.transform(RuntimeEnvironment.getApplication(), resource, 100, 50));

        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        IdentityTransform.identity.updateDiskCacheKey(digest);
        // A fresh SHA-256 digest of no input is the baseline, so equal digests mean
        // updateDiskCacheKey wrote nothing.
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest(), digest.digest());
    }
}
