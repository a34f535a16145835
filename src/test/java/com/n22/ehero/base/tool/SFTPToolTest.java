/*
 * Exercises SFTPTool against an embedded SSH server on a free local port that serves a temporary
 * folder as its SFTP root. Each test starts a fresh server, then points user.home at a temporary
 * home whose ~/.ssh/known_hosts decides whether the client trusts the server's key. One test runs
 * directory creation, upload, listing, download, directory download and delete, and checks the
 * results on disk. The other expects connect to give null for an untrusted key.
 */
package com.n22.ehero.base.tool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.sshd.common.config.keys.PublicKeyEntry;
import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.ChannelSftp.LsEntry;

public class SFTPToolTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private final String userHome = System.getProperty("user.home");
	private SshServer server;
	private File root;

	@Before
	public void startServer() throws Exception {
		root = tmp.newFolder("root");
		server = SshServer.setUpDefaultServer();
		server.setHost("127.0.0.1");
		// Port 0 lets the system choose a free port, and the tests read the real one from getPort
		// after start.
		server.setPort(0);
		server.setKeyPairProvider(new SimpleGeneratorHostKeyProvider(tmp.getRoot().toPath().resolve("hostkey")));
		server.setPasswordAuthenticator((user, password, session) -> "root".equals(user) && "secret".equals(password));
		server.setSubsystemFactories(Collections.singletonList(new SftpSubsystemFactory()));
		// SFTP paths map onto root, so the server's /up/in is root/up/in on disk, which the test
		// reads and writes directly.
		server.setFileSystemFactory(new VirtualFileSystemFactory(root.toPath()));
		server.start();
	}

	@After
	public void stopServer() throws Exception {
		// user.home is JVM-wide and knownHosts replaces it, so it is restored before the next test
		// runs.
		System.setProperty("user.home", userHome);
		server.stop();
	}

	/** user.home is set to a folder whose ~/.ssh/known_hosts holds the given line. */
	private void knownHosts(String line) throws Exception {
		File home = tmp.newFolder();
		Path ssh = Files.createDirectories(home.toPath().resolve(".ssh"));
		Files.write(ssh.resolve("known_hosts"), (line + "\n").getBytes("UTF-8"));
		System.setProperty("user.home", home.getPath());
	}

	@Test
	public void transfersFilesThroughTheServer() throws Exception {
		// The key comes from the hostkey file the server generated, and a server off port 22 is
		// listed as [host]:port before it.
		knownHosts("[127.0.0.1]:" + server.getPort() + " "
				+ PublicKeyEntry.toString(server.getKeyPairProvider().loadKeys(null).iterator().next().getPublic()));
		SFTPTool tool = new SFTPTool();
		ChannelSftp sftp = tool.connect("127.0.0.1", server.getPort(), "root", "secret");
		assertNotNull(sftp);
		try {
			tool.createDirs(sftp, "/up/in");
			File local = tmp.newFile("report.txt");
			byte[] bytes = "报表 data".getBytes("UTF-8");
			Files.write(local.toPath(), bytes);
			tool.upload("/up/in", local.getPath(), sftp);
			// This dot-file is placed straight on disk, and the single-file check below shows that
			// downloadDir leaves it out.
			Files.write(new File(root, "up/in/.hidden").toPath(), bytes);

			List<String> names = new ArrayList<String>();
			for (LsEntry e : tool.listFiles("/up/in", sftp))
				names.add(e.getFilename());
			assertTrue(names.toString(), names.contains("report.txt"));

			File saved = new File(tmp.getRoot(), "saved.txt");
			tool.download("/up/in", "report.txt", saved.getPath(), sftp);
			assertArrayEquals(bytes, Files.readAllBytes(saved.toPath()));

			File target = tmp.newFolder("target");
			tool.downloadDir("/up/in", target.getPath() + "/", sftp);
			assertArrayEquals(bytes, Files.readAllBytes(new File(target, "report.txt").toPath()));
			assertEquals(1, target.list().length);

			tool.delete("/up/in", "report.txt", sftp);
			assertFalse(new File(root, "up/in/report.txt").exists());
		} finally {
			sftp.getSession().disconnect();
		}
	}

	@Test
	public void connectWithAnUnknownHostKeyGivesNull() throws Exception {
		// An empty known_hosts trusts no key, so connect returns null rather than throwing.
		knownHosts("");
		assertNull(new SFTPTool().connect("127.0.0.1", server.getPort(), "root", "secret"));
	}
}
