/*
 * Checks three helpers. ErrorMessages turns result codes into texts, and ModelConverter copies
 * App, Item and RemoteInfo into AppModel, ItemModel and DeviceInfo field by field, passing nulls
 * and empty input through. TokenLoader opens a resource and yields a token; anonymous subclasses
 * wrap or replace openResource to show whether the resource was found.
 */
package com.talvolin.init;

import com.irservice.model.App;
import com.irservice.model.DeviceInfo;
import com.irservice.model.Item;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The SDK part: result texts, model conversion and the token loader. */
public class IrServiceSdkTest {

    @Test
    public void errorMessagesNameEachResultCodeAndErrorForTheRest() {
        assertEquals("Success.", ErrorMessages.getErrorMessage(0));
        assertEquals("Invalid Authentication Key.", ErrorMessages.getErrorMessage(10));
        assertEquals("IR port is disabled by MDM policy.", ErrorMessages.getErrorMessage(18));
        // Codes that have no text of their own, such as 16 and -1, fall back to the generic Error.
        assertEquals("Error.", ErrorMessages.getErrorMessage(16));
        assertEquals("Error.", ErrorMessages.getErrorMessage(-1));
    }

    @Test
    public void appsConvertWithTheirItemsKeepingPositionsAndNulls() {
        Item item = new Item();
        item.id = 7;
        item.name = "POWER";
        item.code = "0000 006D";
        item.type = 2;
        App app = new App();
        app.id = 1;
        app.name = "TV";
        app.version = "1.0";
        app.vendor = "vendor";
        app.type = 3;
        app.category = "remote";
        app.description = "a remote";
        app.items = Arrays.asList(null, item);

        // Conversion keeps positions: the null App stays null at index 1, and the null first item
        // stays null in the converted list.
        AppModel[] models = ModelConverter.convertApps(new App[]{app, null});
        assertEquals(2, models.length);
        assertNull(models[1]);
        AppModel model = models[0];
        assertEquals(Arrays.asList(1, "TV", "1.0", "vendor", 3, "remote", "a remote"),
                Arrays.asList(model.id, model.name, model.version, model.vendor, model.type, model.category, model.description));
        assertNull(model.items.get(0));
        ItemModel converted = model.items.get(1);
        assertEquals(Arrays.asList(7, "POWER", "0000 006D", 2), Arrays.asList(converted.id, converted.name, converted.code, converted.type));
    }

    @Test
    public void emptyOrMissingInputConvertsToNull() {
        App app = new App();
        app.items = new ArrayList<>();
        // An empty item list converts to null rather than to an empty list, and an empty App array
        // does the same.
        assertNull(ModelConverter.convertApp(app).items);
        assertNull(ModelConverter.convertApps(new App[0]));
        assertNull(ModelConverter.convertApps(null));
        assertNull(ModelConverter.convertItems(null));
        assertNull(ModelConverter.convertInfo(null));
    }

    @Test
    public void remoteInfoConvertsToTheServicesDeviceInfo() {
        RemoteInfo info = new RemoteInfo();
        info.deviceType = 1;
        info.brand = "brand";
        info.modelName = "model";
        DeviceInfo device = ModelConverter.convertInfo(info);
        assertEquals(Arrays.asList(1, "brand", "model"), Arrays.asList(device.deviceType, device.brand, device.modelName));
    }

    @Test
    public void noTokenWithoutAResourceOrWhenTheDecodersGiveNothing() {
        final List<String> opened = new ArrayList<>();
        TokenLoader withResource = recordingLoader(opened);
        // The entry is there right after construction, so the loader opens its resource while it
        // is being built. The resource is found, yet getToken still gives null.
        assertEquals(Arrays.asList("assets/util"), opened);
        assertNull(withResource.getToken());

        Thread thread = Thread.currentThread();
        ClassLoader context = thread.getContextClassLoader();
        // With no context class loader the resource is still found, as the second entry shows, and
        // the token is still null.
        thread.setContextClassLoader(null);
        try {
            TokenLoader withoutContextLoader = recordingLoader(opened);
            assertEquals(Arrays.asList("assets/util", "assets/util"), opened);
            assertNull(withoutContextLoader.getToken());
        } finally {
            // Puts the thread's class loader back even if an assertion fails, so later tests run
            // with it.
            thread.setContextClassLoader(context);
        }

        TokenLoader withoutResource = new TokenLoader() {
            @Override
            protected InputStream openResource() {
                return null;
            }
        };
        assertNull(withoutResource.getToken());
    }

    /** A loader that notes whether its resource was found. */
    private static TokenLoader recordingLoader(final List<String> opened) {
        // Wraps the real openResource and records the path when a stream came back, or null when
        // none did.
        return new TokenLoader() {
            @Override
            protected InputStream openResource() {
                InputStream in = super.openResource();
                opened.add(in == null ? null : "assets/util");
                return in;
            }
        };
    }
}
