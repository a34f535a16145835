/*
 * Opens a password-authenticated SFTP channel with JSch and uses it to create directories, upload,
 * download, list and delete files. connect must run first, and every other method takes the
 * ChannelSftp it returned. Those methods move the channel's current remote directory with cd, so
 * all calls on one channel share that state, and each method does its own cd before it acts. Most
 * methods catch their exceptions and log them, so a failure shows only in the log; connect signals
 * failure by returning null. Both main methods follow the same order: connect, do the work, then
 * disconnect the channel and its session.
 */
package com.n22.ehero.base.tool;

import com.jcraft.jsch.Channel;
import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.ChannelSftp.LsEntry;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.Session;
import com.jcraft.jsch.SftpException;
import com.n22.ehero.base.file.FileTool;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;
import java.util.Vector;

/**
 * 
 * SFTP的连接、查询、上传、下载类
 * 
 */
public class SFTPTool {
	/**
	 * 
	 * @param host
	 *            ip地址
	 * @param port
	 *            端口号
	 * @param username
	 *            用户名
	 * @param password
	 *            密码
	 * @return
	 */
	public ChannelSftp connect(String host, int port, String username,
			String password) {
		ChannelSftp sftp = null;
		Session sshSession = null;
		try {
			JSch jsch = new JSch();
			jsch.setKnownHosts(System.getProperty("user.home") + File.separator
					+ ".ssh" + File.separator + "known_hosts");
			sshSession = jsch.getSession(username, host, port);
			System.out.println("Session created.");
			sshSession.setPassword(password);
			Properties sshConfig = new Properties();
			// With strict checking on, the server's key must already be in the known_hosts file
			// loaded above; otherwise session.connect throws and connect returns null.
			sshConfig.put("StrictHostKeyChecking", "yes");
			sshSession.setConfig(sshConfig);
			sshSession.connect();
			System.out.println("Session connected.");
			System.out.println("Opening Channel.");
			Channel channel = sshSession.openChannel("sftp");
			channel.connect();
			sftp = (ChannelSftp) channel;
			System.out.println("Connected to " + host + ".");
		} catch (Exception e) {
			// sftp is assigned only after the channel has connected, so any earlier failure leaves
			// it null. The session is disconnected so a half-opened connection is not left behind.
			LogTool.error(getClass(), e);
			if (sshSession != null)
				sshSession.disconnect();
		}
		// Callers must check for null before use, as both main methods do.
		return sftp;
	}

	/**
	 * 上传文件
	 * @param directory 上传到该目录
	 * @param uploadFile 要上传的文件
	 * @param sftp
	 */
	public void upload(String directory, String uploadFile, ChannelSftp sftp) {
	    FileInputStream is=null;
		try {
			// The cd makes the relative name in put land in directory, and the channel stays there
			// afterwards.
			sftp.cd(directory);
			File file = new File(uploadFile);
			is=new FileInputStream(file);
			// Only the last path segment of the local file is used as the remote name, e.g.
			// /tmp/chart/pie.jpg is stored as pie.jpg.
			sftp.put(is, file.getName());
		} catch (Exception e) {
			LogTool.error(getClass(), e);
		}finally{
		    if (is!=null)
            try {
                is.close();
            } catch (IOException e) {
                LogTool.error(getClass(), e);
            }
		}

	}
	//创建多层文件夹
	public void createDirs(ChannelSftp sftp, String dirs)  {
	    try {
	        // The path is passed through FileTool.format and then split on '/'.
	        dirs=FileTool.format(dirs);
	        String[] dirArray=dirs.split("/");
	        // Starting at the root makes dirs an absolute path, whatever directory the channel was
	        // in.
	        sftp.cd("/");
	        String dir="/";
	        for (String d:dirArray){
	            // Empty segments from leading or doubled slashes are skipped, e.g. "/a//b" splits
	            // into "", "a", "", "b".
	            if (d.equals(""))
                    continue;
                try{
	            // A failed mkdir is ignored so that existing directories pass. If creation really
	            // failed, the cd below throws and the outer catch stops the loop.
	            sftp.mkdir(d);
                }catch(Exception ex){
                    //目录已存在时忽略
                }
	            // dir accumulates the absolute path, e.g. after "a" and "b" it is "/a/b/".
	            dir+=d+"/";
	            sftp.cd(dir);
	        }
        } catch (Exception e) {
            LogTool.error(getClass(), e);
        }
	}
	/**
	 * 下载文件
	 * @param directory 下载目录
	 * @param downloadFile 下载的文件
	 * @param saveFile 存在本地的路径
	 * @param sftp
	 */
	public void download(String directory, String downloadFile,
			String saveFile, ChannelSftp sftp) {
	    FileOutputStream os=null;
		try {
			sftp.cd(directory);
			File file = new File(saveFile);
			// The local file is created or truncated before get runs, so a failed transfer leaves
			// it empty or partly written.
			os=new FileOutputStream(file);
			sftp.get(downloadFile, os);
		} catch (Exception e) {
			LogTool.error(getClass(), e);
		}finally {
		    if (os!=null)
                try {
                    os.flush();
                    os.close();
                } catch (IOException e) {
                     e.printStackTrace();
                }
        }
	}
	
	public void downloadDir(String directory,String targetDir,ChannelSftp sftp){
		try {
			// An SftpException from the listing goes to the catch below and skips the whole loop.
			Vector<LsEntry> files=listFiles(directory, sftp);
			for(LsEntry f:files){
				// A leading dot covers the "." and ".." entries as well as hidden files.
				if(f.getFilename().startsWith("."))continue;
				// Subdirectories are skipped, so the copy covers only one level.
				if(f.getAttrs().isDir())continue;
				// targetDir is joined directly to the name, so it must end with a separator.
				// download logs its own errors and returns normally, so the next line runs for
				// every entry.
				download(directory, f.getFilename(), targetDir+f.getFilename(), sftp);
				LogTool.inf(getClass(), "Down file from ftpServer:"+f.getFilename()+" Success!");
			}
		} catch (SftpException e) {
			 e.printStackTrace();
		}
	}

	/**
	 * 删除文件
	 * @param directory 要删除文件所在目录
	 * @param deleteFile 要删除的文件
	 * @param sftp
	 */
	public void delete(String directory, String deleteFile, ChannelSftp sftp) {
		try {
			sftp.cd(directory);
			sftp.rm(deleteFile);
		} catch (Exception e) {
			LogTool.error(getClass(), e);
		}
	}

	/**
	 * 列出目录下的文件
	 * @param directory 要列出的目录
	 * @param sftp
	 * @return
	 * @throws SftpException
	 */
	@SuppressWarnings("unchecked")
	public Vector<LsEntry> listFiles(String directory, ChannelSftp sftp) throws SftpException{
		// ls returns a raw Vector, hence the unchecked suppression on the cast to LsEntry.
		return sftp.ls(directory);
	}

	

	/**
	 * Builds /demo/sfss/customerPhoto one level at a time. An mkdir on an existing directory
	 * throws and goes to the catch.
	 */
	public static void main0(String[] args) throws Exception {
		SFTPTool sf = new SFTPTool();

		// =========== 参数 ==============
		String host = "203.0.113.10";
		int port = 22;
		String username = "root";
		String password = "your-password";
		String directory = "/ssm/sfss/files";
		String uploadFile = "F:\\test\\chart\\pie.jpg";
		String downloadFile = "upload.txt";
		String saveFile = "D:\\tmp\\download.txt";
		String deleteFile = "delete.txt";
		// ===============================

		ChannelSftp sftp = sf.connect(host, port, username, password);
		if (sftp == null) return;
		try {
		    sftp.cd("/");
		    sftp.mkdir("demo");
		    sftp.cd("/demo");
		    sftp.mkdir("sfss");
		    sftp.cd("/demo/sfss");
		    sftp.mkdir("customerPhoto");
		    sf.upload(directory, uploadFile, sftp);
            System.out.println("finished");
        } catch (Exception e) {
            e.printStackTrace();
        }finally{
		 // The channel and its session are released in finally, whatever happened in the try
		 // block.
		 sftp.disconnect();
		 sftp.exit();
		 sftp.getSession().disconnect();
		}

	}
	public static void main(String[] args) throws Exception{
	    SFTPTool sf = new SFTPTool();

        // =========== 参数 ==============
        String host = System.getProperty("sftp.host", "203.0.113.11");
        int port = Integer.getInteger("sftp.port", 22);
        String username = "root";
        String password = "your-password";
        String directory = "/ssm/files/productions";
	    ChannelSftp sftp = sf.connect(host, port, username, password);
	    if (sftp == null) return;
	    try {
	        Vector<LsEntry> files=sf.listFiles(directory,sftp);
	        for(LsEntry s:files){
	            System.out.println(s.getFilename());
	        }
	        // The target ends with '/' because downloadDir appends file names to it directly.
	        sf.downloadDir(directory, "c:/ssm/files/productions/", sftp);
	        System.out.println("finished");
	    } catch (Exception e) {
	        e.printStackTrace();
	    }finally{
	     sftp.disconnect();
	     sftp.exit();
	     sftp.getSession().disconnect();
	    }

	}

}
