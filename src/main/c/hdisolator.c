/*
 * libhdisolator.so: JNI side of com.valsara.android.ParserService.NativeLauncher.
 * Spawns the worker with posix_spawn; it gets the handed-over descriptors and nothing else.
 *
 * Slot mapping (slot = position of the fd argument; -1 = slot absent):
 *   first slot        -> child fd 0 and fd 1   (control channel: requests in, replies out)
 *   last slot         -> child fd 2            (log)
 *   middle slots 1..  -> child fd 3, 4, ...    by position; an absent middle slot leaves its fd closed
 *   start(worker, mode, s0, s1, s2, s3): argv = {worker, mode}
 *       serve-fd/check-fd: s1 container -> 3;  import-veracrypt-fd: s1 source -> 3, s2 output -> 4
 *       serve-network: s0 control -> 0/1, s3 log -> 2
 *   startRecovery(worker, s0..s5): argv = {worker, "recovery-fd"}, s1..s4 -> 3..6, s5 -> 2
 *   An absent first or last slot is replaced by /dev/null.
 * Every slot is first duplicated (close-on-exec) above the target range, then dup2'ed onto its
 * target, which clears close-on-exec there even when the caller's fd already had that number;
 * everything above the highest target is closed in the child. Signal mask and dispositions are reset.
 *
 * start/startRecovery: pid > 0, or -errno.   kill(pid): SIGKILL, 0 or -errno.
 * waitFor(pid, ms): ms < 0 blocks, 0 polls, else waits up to ms; exit status (signal -> 128 + sig),
 * -1 while running, -2 on error (e.g. not a child / already reaped).
 */
#define _GNU_SOURCE
#include <errno.h>
#include <fcntl.h>
#include <jni.h>
#include <signal.h>
#include <spawn.h>
#include <stdlib.h>
#include <string.h>
#include <sys/wait.h>
#include <time.h>
#include <unistd.h>

extern char **environ;
#define MAXSLOTS 6
#define TMPBASE 64

static jint launch(JNIEnv *env, jstring jworker, const char *mode, const jint *slots, int n) {
  int tmp[MAXSLOTS], target[MAXSLOTS], maxt = 2, rc = 0;
  pid_t pid = -1;
  posix_spawn_file_actions_t fa;
  posix_spawnattr_t at;
  sigset_t none, all;

  if (jworker == NULL) return -EINVAL;
  for (int i = 0; i < n; i++) {
    target[i] = i == 0 ? 0 : i == n - 1 ? 2 : i + 2;
    if (target[i] > maxt) maxt = target[i];
    tmp[i] = -1;
  }
  for (int i = 0; i < n && !rc; i++)
    if (slots[i] >= 0 && (tmp[i] = fcntl(slots[i], F_DUPFD_CLOEXEC, TMPBASE)) < 0) rc = -errno;
  const char *worker = rc ? NULL : (*env)->GetStringUTFChars(env, jworker, NULL);
  if (!rc && worker == NULL) rc = -ENOMEM;
  if (!rc) {
    posix_spawn_file_actions_init(&fa);
    posix_spawnattr_init(&at);
    for (int i = 0; i < n; i++) {
      if (tmp[i] >= 0) posix_spawn_file_actions_adddup2(&fa, tmp[i], target[i]);
      else if (target[i] <= 2) posix_spawn_file_actions_addopen(&fa, target[i], "/dev/null", O_RDWR, 0);
      else posix_spawn_file_actions_addclose(&fa, target[i]);
    }
    if (tmp[0] >= 0) posix_spawn_file_actions_adddup2(&fa, tmp[0], 1);
    else posix_spawn_file_actions_addopen(&fa, 1, "/dev/null", O_RDWR, 0);
    posix_spawn_file_actions_addclosefrom_np(&fa, maxt + 1);
    sigemptyset(&none);
    sigfillset(&all);
    posix_spawnattr_setsigmask(&at, &none);
    posix_spawnattr_setsigdefault(&at, &all);
    posix_spawnattr_setflags(&at, POSIX_SPAWN_SETSIGMASK | POSIX_SPAWN_SETSIGDEF);
    char *argv[] = {(char *)worker, (char *)mode, NULL};
    rc = -posix_spawn(&pid, worker, &fa, &at, argv, environ);
    posix_spawn_file_actions_destroy(&fa);
    posix_spawnattr_destroy(&at);
    (*env)->ReleaseStringUTFChars(env, jworker, worker);
  }
  for (int i = 0; i < n; i++)
    if (tmp[i] >= 0) close(tmp[i]);
  return rc ? rc : (jint)pid;
}

JNIEXPORT jint JNICALL Java_com_valsara_android_ParserService_00024NativeLauncher_start(
    JNIEnv *env, jclass cls, jstring worker, jstring jmode, jint fd0, jint fd1, jint fd2, jint fd3) {
  (void)cls;
  jint slots[4] = {fd0, fd1, fd2, fd3};
  if (jmode == NULL) return -EINVAL;
  const char *mode = (*env)->GetStringUTFChars(env, jmode, NULL);
  if (mode == NULL) return -ENOMEM;
  jint r = launch(env, worker, mode, slots, 4);
  (*env)->ReleaseStringUTFChars(env, jmode, mode);
  return r;
}

JNIEXPORT jint JNICALL Java_com_valsara_android_ParserService_00024NativeLauncher_startRecovery(
    JNIEnv *env, jclass cls, jstring worker, jint fd0, jint fd1, jint fd2, jint fd3, jint fd4, jint fd5) {
  (void)cls;
  jint slots[6] = {fd0, fd1, fd2, fd3, fd4, fd5};
  return launch(env, worker, "recovery-fd", slots, 6);
}

JNIEXPORT jint JNICALL Java_com_valsara_android_ParserService_00024NativeLauncher_kill(JNIEnv *env, jclass cls, jint pid) {
  (void)env; (void)cls;
  if (pid <= 0) return -EINVAL;   /* never signal a process group or everything */
  return kill(pid, SIGKILL) ? -errno : 0;
}

static jint status_of(int st) { return WIFEXITED(st) ? WEXITSTATUS(st) : WIFSIGNALED(st) ? 128 + WTERMSIG(st) : -2; }

JNIEXPORT jint JNICALL Java_com_valsara_android_ParserService_00024NativeLauncher_waitFor(
    JNIEnv *env, jclass cls, jint pid, jlong ms) {
  (void)env; (void)cls;
  int st;
  pid_t r;
  struct timespec now, end, nap = {0, 1000000};
  if (pid <= 0) return -2;
  if (ms < 0) {
    while ((r = waitpid(pid, &st, 0)) < 0 && errno == EINTR) ;
    return r == pid ? status_of(st) : -2;
  }
  clock_gettime(CLOCK_MONOTONIC, &end);
  end.tv_sec += ms / 1000;
  end.tv_nsec += (ms % 1000) * 1000000L;
  if (end.tv_nsec >= 1000000000L) { end.tv_sec++; end.tv_nsec -= 1000000000L; }
  for (;;) {
    while ((r = waitpid(pid, &st, WNOHANG)) < 0 && errno == EINTR) ;
    if (r == pid) return status_of(st);
    if (r < 0) return -2;
    clock_gettime(CLOCK_MONOTONIC, &now);
    if (now.tv_sec > end.tv_sec || (now.tv_sec == end.tv_sec && now.tv_nsec >= end.tv_nsec)) return -1;
    nanosleep(&nap, NULL);   /* 1 ms, growing to 10 ms */
    if (nap.tv_nsec < 10000000L) nap.tv_nsec += 1000000L;
  }
}
