/*
 * Calls AppClient directly against the test server and checks how each outcome reaches the caller.
 * A result arrives as a value, a coded error as its own Throwable type, and a transport failure as
 * a network, server or parse exception. The helper first materializes the observable, so an error
 * comes back as a Notification instead of being thrown by the blocking call. The last test points
 * the client at other addresses through the cp365.server system property.
 */
package com.sylevo.cp365.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.sylevo.cp365.AppTestBase;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.caibodata.exclution.UserData;
import com.sylevo.cp365.caibodata.FeedBackData;
import com.sylevo.cp365.caibodata.LoginData;
import com.sylevo.cp365.network.exception.NetErrorThrowable;
import com.sylevo.cp365.network.exception.ParseThrowable;
import com.sylevo.cp365.network.exception.SecurityThrowable;
import com.sylevo.cp365.network.exception.ServerErrorThrowable;
import com.sylevo.cp365.network.exception.ServiceErrorThrowable;
import com.sylevo.cp365.network.exception.ThirdLoginErrorThrowable;

import org.junit.Test;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

import rx.Notification;
import rx.Observable;

/** How AppClient turns the server's answers and failures into what its callers handle. */
public class AppClientTest extends AppTestBase {

    private static Notification<?> first(Observable<?> o) {
        // materialize wraps onNext and onError as Notifications, so toBlocking().first() returns
        // the first outcome instead of throwing.
        return o.materialize().toBlocking().first();
    }

    private static Throwable failure(Observable<?> o) {
        // Gives null when the first notification carries a value rather than an error.
        return first(o).getThrowable();
    }

    @Test
    public void sessionIdTravelsInThePathAndAnUnknownOneIsASecurityError() {
        AppClient client = AppClient.getInstance();
        LoginData login = (LoginData) first(client.getLogin("13800000002", "nurse123", "")).getValue();
        // The session id returned by login is stored in the app, and the next call then succeeds
        // with code 0000.
        CaiboApp.getInstance().setSessionId(login.getSessionId());
        assertEquals("0000", ((UserData) first(client.getUserInfo(login.getUser().getUserId() + "")).getValue()).getCode());

        CaiboApp.getInstance().setSessionId("no-such-session");
        // A session id the server does not know produces a SecurityThrowable.
        assertTrue(failure(client.getUserInfo("1001")) instanceof SecurityThrowable);
    }

    @Test
    public void codedErrorsReachTheCallersAsTheyExpect() {
        AppClient client = AppClient.getInstance();
        Throwable wrongPassword = failure(client.getLogin("13800000002", "wrong1", ""));
        assertTrue(wrongPassword instanceof ServiceErrorThrowable);
        // A wrong password comes back as a ServiceErrorThrowable carrying the server's code 0002.
        assertEquals("0002", ((ServiceErrorThrowable) wrongPassword).getCode());
        assertEquals("0116", ((ServiceErrorThrowable) failure(client.getLogin("13900000116", "patient123", ""))).getCode());
        // An unknown openid in third-party login has its own exception type.
        assertTrue(failure(client.getThirdLogin("unknown-openid", "0", "")) instanceof ThirdLoginErrorThrowable);
        // Other functions hand any code to onNext, where the callers branch on it.
        assertEquals("0002", ((FeedBackData) first(client.getResetPwd("1001", "not-mine", "abc12345")).getValue()).code);
    }

    @Test
    public void transportFailuresBecomeTheNetworkExceptions() throws Exception {
        AppClient client = AppClient.getInstance();
        // Binding port 0 takes a free port, and closing it leaves nothing listening there, so the
        // connection is refused.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        System.setProperty("cp365.server", "http://127.0.0.1:" + closed.getLocalPort());
        assertTrue(failure(client.getUpdate("1.96")) instanceof NetErrorThrowable);

        HttpServer odd = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        odd.createContext("/", exchange -> {
            // Paths under /broken answer 200 with HTML that cannot be parsed as the expected data;
            // every other path answers 500.
            boolean broken = exchange.getRequestURI().getPath().startsWith("/broken");
            byte[] body = (broken ? "<html>busy</html>" : "oops").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(broken ? 200 : 500, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        odd.start();
        try {
            String base = "http://127.0.0.1:" + odd.getAddress().getPort();
            System.setProperty("cp365.server", base);
            assertTrue(failure(client.getUpdate("1.96")) instanceof ServerErrorThrowable);
            System.setProperty("cp365.server", base + "/broken");
            assertTrue(failure(client.getUpdate("1.96")) instanceof ParseThrowable);
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            odd.stop(0);
        }
    }
}
