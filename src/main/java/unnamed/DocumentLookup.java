/*
 * A one-argument function over a WorkerClient that looks up the entry called name for one
 * document. Mode 0 stats the entry and any other mode lists it. Both first check the provider's
 * filters for documentId and report a matching name as missing. The result is then combined with
 * StorageProvider's root id. Any Throwable is rethrown as it is, without wrapping.
 */
package unnamed;

import android.system.OsConstants;

import com.valsara.android.StorageProvider;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class DocumentLookup implements Function1 {
    public final byte mode;
    public final StorageProvider provider;
    public final int documentId;
    public final String name;

    public DocumentLookup(StorageProvider provider, int documentId, String name, byte mode) {
        this.mode = mode;
        this.provider = provider;
        this.documentId = documentId;
        this.name = name;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (mode) {
                case 0:
                    WorkerClient client = (WorkerClient) obj;
                    ArrayList filters = provider.getFilters(documentId);
                    if (!filters.isEmpty()) {
                        Iterator it = filters.iterator();
                        while (it.hasNext()) {
                            // A name matched by any filter fails with ENOENT before the client is
                            // called, so filtered names look absent.
                            if (((OutputFile) it.next()).matches(name)) {
                                throw new NativeErrnoException(OsConstants.ENOENT);
                            }
                        }
                    }
                    String rootId = StorageProvider.getRootId();
                    StatResult queryInfo = client.stat(name);
                    return new Pair(rootId, queryInfo);
                default:
                    WorkerClient workerClient = (WorkerClient) obj;
                    ArrayList filters2 = provider.getFilters(documentId);
                    if (!filters2.isEmpty()) {
                        Iterator it2 = filters2.iterator();
                        while (it2.hasNext()) {
                            if (((OutputFile) it2.next()).matches(name)) {
                                throw new NativeErrnoException(OsConstants.ENOENT);
                            }
                        }
                    }
                    // The same filter list is passed to EntryListing along with the listed entries
                    // and the root id.
                    return new EntryListing(StorageProvider.getRootId(), workerClient.listEntries(name), filters2);
            }
        } catch (Throwable thrown) {
            // Writing throw before the call tells the compiler this branch ends, even though
            // sneakyThrow itself always throws.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
