/*
 * Every request reaches handle. Only the exact path PATH gets 200 with the current line, whatever
 * the method or query string. Any other path gets 404 and "not found".
 */
package com.nordelin.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * A stand-in for the maker's update server, which this machine cannot reach. It listens on the
 * loopback address only and answers the version query (GET /jianheishizhong/jianchagengxin.php,
 * the path UpdateCheckTask asks) with its latest-version line "code,name,url", the line
 * VersionCheckTask parses. The line is this server's own data: given to the constructor, or read
 * from a file by main, and changeable with setLatest while it runs.
 *
 * Start: java -cp target/classes com.nordelin.stub.UpdateServer PORT [FILE]
 * (FILE defaults to stubs/com/nordelin/stub/latest-version.txt), then run the app with
 * -Dnordelin.updateUrl=http://127.0.0.1:PORT/jianheishizhong/jianchagengxin.php
 */
public class UpdateServer implements HttpHandler {
	public static final String PATH = "/jianheishizhong/jianchagengxin.php";

	private final HttpServer server;
	private volatile String latest;

	/** Binds 127.0.0.1 on the given port (0 picks a free one) and starts answering. */
	public UpdateServer(int port, String latest) throws IOException {
		this.latest = latest;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this);
		server.start();
	}

	public void setLatest(String latest) {
		this.latest = latest;
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	/** The address to give the app in the nordelin.updateUrl system property. */
	public String getUrl() {
		return "http://127.0.0.1:" + getPort() + PATH;
	}

	public void stop() {
		server.stop(0);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		boolean found = exchange.getRequestURI().getPath().equals(PATH);
		byte[] body = (found ? latest : "not found").getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(found ? 200 : 404, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	public static void main(String[] args) throws IOException {
		String file = args.length > 1 ? args[1] : "stubs/com/nordelin/stub/latest-version.txt";
		String line = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8).trim();
		UpdateServer stub = new UpdateServer(Integer.parseInt(args[0]), line);
		System.out.println("Update server stand-in answering " + line + " at " + stub.getUrl());
	}
}
