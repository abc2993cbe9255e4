/*
 * Loads Env's native library from homey.jar/lib under the working directory and checks four
 * results. CreateLink makes a symbolic link to the target and returns 0, and returns -1 when the
 * link already exists. UnLink removes only the link and returns 0, and returns -1 when nothing is
 * there.
 */
package com.yahoo.uda.fetl.eval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EnvTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void createsAndRemovesALink() throws Exception {
		Env.LoadLibrary(System.getProperty("user.dir") + "/homey.jar/lib/");
		File file = tmp.newFile("target");
		File link = new File(tmp.getRoot(), "link");

		assertEquals(0, Env.CreateLink(file.getPath(), link.getPath()));
		assertEquals(file.toPath(), Files.readSymbolicLink(link.toPath()));
		// The link already exists at this point, so a second create fails.
		assertEquals(-1, Env.CreateLink(file.getPath(), link.getPath()));
		assertEquals(0, Env.UnLink(link.getPath()));
		assertFalse(Files.exists(link.toPath(), java.nio.file.LinkOption.NOFOLLOW_LINKS));
		// Removing the link must leave its target file in place.
		assertTrue(file.exists());
		assertEquals(-1, Env.UnLink(link.getPath()));
	}
}
