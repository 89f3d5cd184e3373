/*
 * Sends requests built by HttpRequestBuilder to a local ApiServer whose URL is set as the domain
 * before each test, and checks what reaches the subscriber. Each test subscribes on
 * MainSchedulerProvider.mainThread() and stores the result or error in an AtomicReference. await()
 * then polls that reference while running the main looper, so the observeOn delivery can happen.
 */
package unnamed;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A request built by HttpRequestBuilder reaches the API server's stand-in through the domain
 * setting, and its result or its error reaches the caller on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestStackTest {

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(new File("stubs/apiserver/data.json"));
        DomainManager.getInstance().setDomainConfig(new DomainConfig(server.url(), "local"));
        // The echo route answers with the a and b parameters as a list, so the int 2 comes back as
        // the string "2".
        server.route("/echo/list", call -> Arrays.asList(call.param("a"), call.param("b")));
        server.route("/fail", call -> {
            // Every call to this route fails with code 4001 and this message, the values
            // errorAnswersReachErrorPath reads back.
            throw new ApiServer.ApiError(4001, "参数错误");
        });
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Polls up to 200 times at 10 ms, about 2 s, idling the main looper each round. On timeout it
     * returns without failing and leaves the reference null for the assertion to catch.
     */
    private static <T> void await(AtomicReference<T> result) throws InterruptedException {
        for (int i = 0; i < 200 && result.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void resultReachesCallerOnMainThread() throws Exception {
        AtomicReference<List<String>> result = new AtomicReference<>();
        AtomicReference<Thread> thread = new AtomicReference<>();
        HttpRequestBuilder.forMediaUrl("/echo/list").addParam("a", "x").addParam("b", 2)
                .getBeanList(String.class).observeOn(MainSchedulerProvider.mainThread())
                .subscribe(list -> {
                    thread.set(Thread.currentThread());
                    result.set(list);
                });
        await(result);
        assertEquals(Arrays.asList("x", "2"), result.get());
        assertEquals(Looper.getMainLooper().getThread(), thread.get());
    }

    @Test
    public void errorAnswersReachErrorPath() throws Exception {
        AtomicReference<ResponseError> error = new AtomicReference<>();
        HttpRequestBuilder.forUrl("/fail").getSerialBean(String.class).observeOn(MainSchedulerProvider.mainThread())
                .subscribe(s -> { }, (ErrorInfoConsumer) error::set);
        await(error);
        assertEquals(4001, error.get().getErrorCode());
        assertEquals("参数错误", error.get().getErrorMsg());

        // With the server stopped the request cannot connect, and the error path receives code -1.
        server.stop();
        AtomicReference<ResponseError> offline = new AtomicReference<>();
        HttpRequestBuilder.forUrl("/echo/list").getBeanList(String.class).observeOn(MainSchedulerProvider.mainThread())
                .subscribe(s -> { }, (ErrorInfoConsumer) offline::set);
        await(offline);
        assertEquals(-1, offline.get().getErrorCode());
    }

    @Test
    public void listParserToleratesEmptyDataOfFailedAnswers() {
        ListResponseParser<String> parser = new ListResponseParser<>(String.class);
        // A failed answer (code 500) with null data gets an empty array as its data, while a 200
        // answer with null data passes through unchanged.
        assertTrue(parser.fixEmptyData("{\"code\":500,\"data\":null}").contains("\"data\":[]"));
        String ok = "{\"code\":200,\"data\":null}";
        assertEquals(ok, parser.fixEmptyData(ok));
    }
}
