/*
 * Client for a separate worker process that exchanges length-prefixed little-endian frames over
 * the process's stdin and an input stream. Each operation fills a Request with an opcode and
 * arguments, and request() sends it and hands the reply to a handler, while copy operations read a
 * series of progress replies until an end marker. Each send and reply read runs under a timeout
 * task on a shared single-threaded scheduler, and request() is synchronized so only one exchange
 * uses the pipe at a time. The close methods send opcode 8, close both streams, then wait for exit
 * status 0.
 */
package unnamed;

import android.system.OsConstants;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketTimeoutException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class WorkerClient {
   public static final ScheduledThreadPoolExecutor scheduler;
   public static final ExecutorService executor;
   public volatile boolean closed;
   public final OutputStream stdin;
   public final Process process;
   public final DataInputStream responses;

   static {
      ScheduledThreadPoolExecutor threadPool = new ScheduledThreadPoolExecutor(1, new NamedThreadFactory((byte)3));
      // Cancelled timeouts leave the queue at once, so the many timeouts cancelled after prompt
      // replies do not pile up.
      threadPool.setRemoveOnCancelPolicy(true);
      scheduler = threadPool;
      executor = Executors.newSingleThreadExecutor(new NamedThreadFactory((byte)4));
   }

   public WorkerClient(InputStream input, OutputStream stdin, Process process) {
      super();
      this.stdin = stdin;
      this.process = process;
      this.responses = new DataInputStream(input);
   }

   public static void closeAndWait(WorkerClient client) throws InterruptedException {
      // Asks the worker to close with a 180-second timeout before closing the streams, then gives
      // the process 3 seconds to exit with code 0; anything else is logged.
      client.request(new Request(8), 180L, new Callback((byte)16));
      client.closeStreams();
      Process process = client.process;
      if (process.waitFor(3L, TimeUnit.SECONDS)) {
         if (process.exitValue() == 0) {
            return;
         }
      }

      UserLog.error("worker did not close successfully");
   }

   public static final boolean readProgress(ProgressCallback callback, ByteBuffer buffer) {
      // The first byte, read unsigned, picks the record: 0 ends the stream and returns true, 1
      // carries an unsigned byte and two longs for the callback and returns false, and any other
      // value is logged as bad.
      int kind = buffer.get() & 255;
      if (kind != 0) {
         if (kind != 1) {
            UserLog.error("bad progress");
            return false;
         } else {
            callback.onProgress(buffer.get() & 255, buffer.getLong(), buffer.getLong());
            return false;
         }
      } else {
         return true;
      }
   }

   /**
    * Sends a request and runs replyTask to read its reply while a timeout task is scheduled. The
    * state starts at 0 and this method claims it with compareAndSet(0, 1) once the reply is in, so
    * if anything else changed it first, the exchange is reported as a SocketTimeoutException even
    * though a reply was read.
    */
   public final Object exchange(Request request, Long timeoutSeconds, TextClassificationTask replyTask) {
      try {
         AtomicInteger state = new AtomicInteger(0);
         TimeoutTask timeoutTask = new TimeoutTask(state, this, (byte)3);
         long seconds = timeoutSeconds;
         TimeUnit unit = TimeUnit.SECONDS;
         Future timeout = scheduler.schedule(timeoutTask, seconds, unit);

         Object result;
         try {
            this.send(request);
            result = replyTask.invoke();
            if (!state.compareAndSet(0, 1)) {
               throw new SocketTimeoutException("worker request timed out");
            }
         } catch (Exception e) {
            // State 2 turns any failure into a timeout, keeping the original exception as the
            // cause.
            if (state.get() == 2) {
               Throwable timedOut = new SocketTimeoutException("worker request timed out");
               timedOut.initCause(e);
               throw timedOut;
            }

            throw e;
         } finally {
            // Runs on every path so the state ends up claimed, and the pending timeout is
            // cancelled without interrupting it.
            state.compareAndSet(0, 1);
            timeout.cancel(false);
         }

         return result;
      } catch (Throwable thrown) {
         throw rethrowUnchecked(thrown);
      }
   }

   public final VolumeInfo runCopy(byte[] first, String text, boolean flag, byte[] payload, byte[] firstExtra) {
      Request request;
      // Opcode 1 is used when no firstExtra is given, opcode 107 when it is; copies get a
      // 600-second timeout rather than the usual 180.
      if (firstExtra == null) {
         request = new Request(1);
      } else {
         request = new Request(107);
      }

      request.putBytePair(first, firstExtra);
      request.putText(text);
      request.putFlag(flag ? 1 : 0);
      Request.putBytes(request, payload);
      return (VolumeInfo)this.request(request, 600L, new Callback((byte)7));
   }

   public final byte[] readAt(int handle, int length, long offset) {
      Request request = new Request(5);
      request.putInt(handle);
      request.putLong(offset);
      request.putInt(length);
      return (byte[])this.request(request, 180L, new Callback((byte)9));
   }

   /**
    * Pages through a listing: each request carries the start index, the collector adds that page's
    * entries to the shared list, and the reply gives the next index. Example: 0 returns 50, 50
    * returns 0, and the list then holds both pages. A nonzero next index that does not exceed the
    * current one is rejected, which rules out an endless loop.
    */
   public final synchronized ArrayList listEntries(String path) throws IOException {
      ArrayList entries = new ArrayList();
      int index = 0;

      while(true) {
         Request request = new Request(3);
         request.putPath(path);
         request.putInt(index);
         EntryCollector collector = new EntryCollector(entries, (byte)1);
         int nextIndex = ((Number)this.request(request, 180L, collector)).intValue();
         if (nextIndex != 0 && nextIndex <= index) {
            throw new IOException("bad next index");
         }

         if (nextIndex == 0) {
            return entries;
         }

         index = nextIndex;
      }
   }

   public final void closeAndWaitUntil(long deadlineNanos) throws InterruptedException {
      // The close request's timeout is the remaining time in whole seconds plus one, so at least 1
      // second: 2.5 s left gives 3 s, and a passed deadline gives 1 s.
      long remaining = deadlineNanos - System.nanoTime();
      long clamped = remaining;
      if (remaining < 1L) {
         clamped = 1L;
      }

      this.request(new Request(8), clamped / 1000000000L + 1L, new Callback((byte)17));
      this.closeStreams();
      // The process wait then uses whatever time remains, clamped to zero so a passed deadline
      // checks the exit without blocking.
      remaining = deadlineNanos - System.nanoTime();
      clamped = remaining;
      if (remaining < 0L) {
         clamped = 0L;
      }

      Process process = this.process;
      if (process.waitFor(clamped, TimeUnit.NANOSECONDS)) {
         if (process.exitValue() == 0) {
            return;
         }
      }

      UserLog.error("worker did not close successfully");
   }

   /**
    * Synchronized so that one request frame and its reply are never interleaved with another
    * caller's on the same streams.
    */
   public final synchronized Object request(Request request, Long timeoutSeconds, Function1 handler) {
      return this.exchange(request, timeoutSeconds, new TextClassificationTask(this, handler, (byte)3));
   }

   public final int open(String path, boolean flag) {
      Request request = new Request(4);
      request.putPath(path);
      request.putFlag(flag ? 1 : 0);
      return ((Number)this.request(request, 180L, new Callback((byte)6))).intValue();
   }

   public final void destroy() {
      this.process.destroyForcibly();
   }

   public final void send(Request request) throws IOException {
      try {
         OutputStream output = this.stdin;
         // The frame length excludes the four-byte prefix: a request that has written 20 bytes in
         // total sends a length of 16.
         int frameLength = request.position - 4;

         // the first four bytes of the buffer hold the little-endian frame length
         byte[] bytes;
         for(int i = 0; i < 4; ++i) {
            bytes = (byte[])request.buffer;
            bytes[i] = (byte)(frameLength >>> i * 8);
         }

         output.write((byte[])request.buffer, 0, request.position);
         output.flush();
      } finally {
         // The buffer is zeroed after every send, successful or not, so a Request must not be
         // reused after sending.
         Arrays.fill((byte[])request.buffer, (byte) 0);
      }

   }

   public final void rename(String first, String second) {
      Request request = new Request(15);
      request.putPath(first);
      request.putPath(second);
      this.request(request, 180L, new Callback((byte)23));
   }

   /**
    * Close failures are ignored so the second stream is still closed when the first one fails.
    */
   public final void closeStreams() {
      try {
         this.stdin.close();
      } catch (IOException e) {
      }

      try {
         this.responses.close();
      } catch (IOException e) {
      }

   }

   public final void delete(String path) {
      Request request = new Request(14);
      request.putPath(path);
      this.request(request, 600L, new Callback((byte)22));
   }

   public final synchronized void copyWithProgress(byte[] first, String text, byte[] second, byte[] firstExtra, byte[] secondExtra, ResultHandler handler) {
      Request request;
      if (firstExtra == null) {
         request = new Request(102);
      } else {
         request = new Request(109);
      }

      request.putBytePair(first, firstExtra);
      request.putText(text);
      request.putBytePair(second, secondExtra);
      this.streamCopy(request, handler);
   }

   /**
    * Not synchronized itself; copyWithProgress and copyPairWithProgress call it while holding the
    * client lock. The send and each later reply read get their own 600-second timeout, and replies
    * are read until the reader reports the end.
    */
   public final void streamCopy(Request request, Function1 handler) {
      try {
         Ref.IntRef state = new Ref.IntRef();
         // Starting the state at -1 keeps a copy that never reported a result from passing the
         // check after the loop.
         state.element = -1;
         Ref.LongRef expected = new Ref.LongRef();
         expected.element = -1L;
         Ref.LongRef actual = new Ref.LongRef();
         ProgressCallback progress = new ProgressCallback(state, expected, actual, handler, (byte)3);
         AtomicInteger sendState = new AtomicInteger(0);
         TimeoutTask sendTimeoutTask = new TimeoutTask(sendState, this, (byte)3);
         ScheduledThreadPoolExecutor pool = scheduler;
         TimeUnit unit = TimeUnit.SECONDS;
         Future sendTimeout = pool.schedule(sendTimeoutTask, 600L, unit);

         try {
            this.send(request);
            if (!sendState.compareAndSet(0, 1)) {
               throw new SocketTimeoutException("worker request timed out");
            }
         } catch (Exception e) {
            if (sendState.get() == 2) {
               Throwable timedOut = new SocketTimeoutException("worker request timed out");
               timedOut.initCause(e);
               throw timedOut;
            }

            throw e;
         } finally {
            sendState.compareAndSet(0, 1);
            sendTimeout.cancel(false);
         }

         boolean finished;
         do {
            AtomicInteger replyState = new AtomicInteger(0);
            Future replyTimeout = pool.schedule(new TimeoutTask(replyState, this, (byte)3), 600L, unit);

            try {
               finished = (Boolean)this.readReply(new ReplyReader(progress, (byte)7));
               if (!replyState.compareAndSet(0, 1)) {
                  throw new SocketTimeoutException("worker request timed out");
               }
            } catch (Exception e) {
               if (replyState.get() == 2) {
                  Throwable timedOut = new SocketTimeoutException("worker request timed out");
                  timedOut.initCause(e);
                  throw timedOut;
               }

               throw e;
            } finally {
               replyState.compareAndSet(0, 1);
               replyTimeout.cancel(false);
            }
         } while (!finished);

         // The copy counts as verified only when the state is 1 and the expected and actual counts
         // match; the streams are then closed, so no further request can use this client, and the
         // process gets 3 seconds to exit with 0.
         if (state.element == 1 && expected.element == actual.element) {
            this.closeStreams();
            Process process = this.process;
            if (process.waitFor(3L, unit) && process.exitValue() == 0) {
               return;
            }

            UserLog.error("copy worker did not exit successfully");
            return;
         }

         UserLog.error("incomplete copy verification");
      } catch (Throwable thrown) {
         throw rethrowUnchecked(thrown);
      }
   }

   public final synchronized void copyPairWithProgress(byte[] first, byte[] second, ResultHandler handler) {
      Request request = new Request(110);
      Request.putBytes(request, first);
      Request.putBytes(request, second);
      this.streamCopy(request, handler);
   }

   public final Object readReply(Function1 reader) throws IOException, NativeErrnoException {
      DataInputStream input = this.responses;
      // The length prefix arrives little-endian, so the big-endian readInt result is
      // byte-reversed; frames from 4 bytes, room for the status, up to 2097152 bytes are accepted,
      // and other lengths go to UserLog.error.
      int length = Integer.reverseBytes(input.readInt());
      if (length >= 4 && length <= 2097152) {
         ByteBuffer buffer = ByteBuffer.wrap(new byte[length]).order(ByteOrder.LITTLE_ENDIAN);

         Object result;
         try {
            input.readFully(buffer.array());
            int status = buffer.getInt();
            // A negative status carries a negated errno: -2 becomes NativeErrnoException(2); any
            // positive status is a protocol error.
            if (status < 0) {
               throw new NativeErrnoException(-status);
            }

            if (status > 0) {
               throw new IOException("bad status");
            }

            result = reader.invoke(buffer);
            // The reader must consume the whole frame; leftover bytes mean the reply did not match
            // the expected layout.
            if (buffer.hasRemaining()) {
               throw new IOException("bad reply");
            }
         } catch (BufferUnderflowException e) {
            throw new IOException("short reply");
         } finally {
            // clear the reply bytes once they have been parsed
            byte[] bytes = buffer.array();
            Arrays.fill(bytes, 0, bytes.length, (byte)0);
         }

         return result;
      } else {
         UserLog.error("bad frame length");
         return null;
      }
   }

   public final void closeHandle(int handle) {
      Request request = new Request(6);
      request.putInt(handle);
      this.request(request, 180L, new Callback((byte)8));
   }

   public final void createFile(String path) {
      Request request = new Request(12);
      request.putPath(path);
      this.request(request, 180L, new Callback((byte)10));
   }

   public final void createDirectory(String path) {
      Request request = new Request(13);
      request.putPath(path);
      this.request(request, 180L, new Callback((byte)13));
   }

   public final StatResult stat(String path) {
      Request request = new Request(2);
      request.putPath(path);
      return (StatResult)this.request(request, 180L, new Callback((byte)11));
   }

   public final boolean stop(Long timeoutMillis) {
      TimeUnit unit = TimeUnit.SECONDS;
      Long deadline;
      if (timeoutMillis != null) {
         long millis = timeoutMillis;
         deadline = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(millis);
      } else {
         deadline = null;
      }

      FutureTask task = new FutureTask(new StopCallable(deadline, this, (byte)1));
      AnimationDefaults.startThread("valsara-stop", new StopRunnable(task, (byte)5), 23);
      Boolean stopped;
      try {
         if (deadline == null) {
            // Without a deadline the wait is 3 seconds; with one it is the time left, at least 1
            // nanosecond. A timeout, failure or interruption counts as not stopped, and the
            // process is then killed forcibly.
            stopped = (Boolean)task.get(3L, unit);
         } else {
            long remaining = deadline - System.nanoTime();
            stopped = (Boolean)task.get(remaining < 1L ? 1L : remaining, TimeUnit.NANOSECONDS);
         }
      } catch (Exception e) {
         stopped = Boolean.FALSE;
      }

      if (!stopped) {
         this.destroy();
      }

      return stopped;
   }

   public final boolean kill() {
      this.destroy();
      boolean exited;
      try {
         exited = this.process.waitFor(3L, TimeUnit.SECONDS);
      } catch (InterruptedException e) {
         // Restores the interrupt flag that waitFor cleared before reporting failure.
         Thread.currentThread().interrupt();
         return false;
      }

      return exited;
   }

   public final Integer probe(byte[] data) throws NativeErrnoException {
      try {
         // request() rethrows the checked errno exception unchecked; this keeps the catch below legal
         if (false) {
            throw (NativeErrnoException) null;
         }
         Request request = new Request(103);
         Request.putBytes(request, data);
         return (Integer)this.request(request, 180L, new Callback((byte)18));
      } catch (NativeErrnoException e) {
         // An EINVAL reply becomes a null result; any other errno propagates.
         if (e.errno == OsConstants.EINVAL) {
            return null;
         } else {
            throw e;
         }
      }
   }

   public final int writeAt(int handle, long offset, byte[] data, int length) {
      // The buffer is sized for the payload plus 21 bytes, and the payload is copied straight in
      // after the handle, offset and length fields; position is advanced by hand because this copy
      // bypasses the put methods.
      Request request = new Request(9, length + 21);
      request.putInt(handle);
      request.putLong(offset);
      request.putInt(length);
      request.ensureCapacity(length);
      int position = request.position;
      byte[] bytes = (byte[])request.buffer;
      System.arraycopy(data, 0, bytes, position, length);
      request.position += length;
      return ((Number)this.request(request, 180L, new Callback((byte)20))).intValue();
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
