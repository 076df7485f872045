package app.transform;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;

import b2.v;

import java.security.MessageDigest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IdentityTransformTest {
    @Test
    public void handsTheResourceBackAndAddsNothingToTheKey() throws Exception {
        v<String> resource = () -> "image";
        assertSame(resource, IdentityTransform.identity.a(new com.bumptech.glide.g_2(), resource, 100, 50));

        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        IdentityTransform.identity.b(digest);
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest(), digest.digest());
    }
}
