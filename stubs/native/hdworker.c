/* Stand-in for the app's native container engine libhdworker.so (the real one is not available); same argv modes and wire protocol, simpler container format. */
/*
 * Build: cc -O2 -o libhdworker.so hdworker.c   (an executable despite the name; libc only)
 *
 * MODES (argv[1]; fds are set up by the launcher, see src/main/c/hdisolator.c)
 *   create <plainImage> <out>       op 100/106 once; <out> gets plainImage's size; plainImage is unlinked on success
 *   convert|upgrade <src> <staging> op 102/109 stream (staging created 0600, truncated)
 *   serve-fd [path]  check-fd [path]  container = fd 3, or <path> opened O_RDWR (else O_RDONLY)
 *   import-veracrypt-fd [src out]   source = fd 3, output = fd 4 (or the two paths); op 110 stream
 *   serve-network, recovery-fd      every op but 8 answers -ENOTSUP
 * Requests on fd 0, replies on fd 1, diagnostics on fd 2. Exit 0 on EOF between frames.
 *
 * FRAMES (all integers little-endian)
 *   request  u32 len (bytes after it) | u8 op | fields
 *   reply    u32 len (4..2 MiB)       | i32 status (0 ok, <0 = -errno) | payload (only when 0)
 *   field types: i32, i64, u8 (flag), bytes = u32 n + n raw bytes (paths, texts, passwords, keys alike;
 *   no NUL terminator). A request must be consumed exactly, else -EINVAL.
 *   stream   frames of status 0 + u8 kind: kind 1 = u8 phase, i64 total, i64 done (progress);
 *            kind 0 = end. An error frame (status <0, no payload) aborts the stream.
 *            Phases: 0 = copy, 1 = verify; the last progress is phase 1 with done == total.
 *
 * op   request fields                                    reply payload
 * 1    bytes pw, bytes keyfile(""), u8 writable, bytes payload      u8 bits, bytes fileSystem ("exfat"|"ext4")
 * 107  bytes pw, bytes extraKey, bytes keyfile, u8 writable, bytes payload   (same; either key may open)
 *        bits: 1 writable, 2 recoveryOnly(0), 4 needsRepair (the header differs from its copy), 8 existing (mounted writable before),
 *              16 dirty (not closed cleanly before this mount)
 * 2    bytes path                                        u8 type (1 file, 2 dir), u64 size, i64 mtime ms
 * 3    bytes dir, i32 start                              i32 next (0 = end), u32 n, n x (bytes name, u8 type, u64 size, i64 mtime)
 * 4    bytes path, u8 writable                           i32 handle (>0); no create/truncate
 * 5    i32 handle, i64 offset, i32 length                data (rest of frame, <= length, empty at EOF)
 * 6    i32 handle                                        -   (persists if written through the handle)
 * 7    -                                                 u64 total, u64 free
 * 8    -                                                 -   (flush, clear dirty, unmount; valid in all modes)
 * 9    i32 handle, i64 offset, i32 length, length bytes  i32 written
 * 11   i32 handle                                        -   (persist)
 * 12   bytes path                                        -   create empty file (EEXIST if present)
 * 13   bytes path                                        -   mkdir (EEXIST if present)
 * 14   bytes path                                        -   delete recursively
 * 15   bytes from, bytes to                              -   rename/move (EEXIST if target exists)
 * 103  bytes pw                                          i32 slot index; EBADMSG none; EINVAL not a container
 * 100  i32 code, u8 flag, bytes key, bytes text("")      -   (create mode)
 * 106  i32 code, u8 flag, bytes key, bytes key2, bytes text  -   key2 gets its own slot
 * 102  bytes pw, bytes text(""), bytes newPw             stream (convert/upgrade mode)
 * 109  bytes pw, bytes pwExtra, bytes text, bytes newPw, bytes newExtra   stream
 * 110  bytes srcPw, bytes newPw                          stream (import mode; non-container source -> EPROTONOSUPPORT)
 * 16   bytes pw, u8 repair                               i32 problems, i32 condition (1 not closed cleanly, else 0), bytes report
 *        (check mode, no volume open; repair needs a writable container and mends the header copies, stray
 *        entries and the unclean state; problems then counts what remains)
 * Before op 1 the volume ops answer -EIO; ops foreign to a mode -ENOTSUP. Non-empty keyfile text -ENOTSUP.
 * NUL in a password -EINVAL. Wrong password -EBADMSG (74). Bad MAC / blob -EILSEQ. Full -ENOSPC.
 * Paths: absolute, "/" root, no empty/"."/".." segment, no NUL, segment <= 255 bytes, path < 4096.
 *
 * CONTAINER FORMAT
 *   [0,20480) plaintext header, zero padded; [10240,20480) holds a copy of [0,10240):
 *     0 magic "VALSVDF1" | 8 u32 version=1 | 12 u32 nslots (1..8) | 16 nslots x 88-byte slot:
 *       u32 type (KDF code 7, 9 or 10) | u32 flags (bit0 = compat flag of op 100) | salt[16] |
 *       wrapped[32] = masterKey ^ PBKDF2-HMAC-SHA256(pw, salt, iters(type): 7->10000 9->20000 10->40000) |
 *       check[32] = HMAC-SHA256(masterKey, salt)
 *   [20480, ...) data area: nonce[16] | u64 n | cipher[n] | mac[32]; capacity = file size - 20480 - 56
 *     encKey = HMAC(master,"enc"), macKey = HMAC(master,"mac"), blockKey = SHA256(encKey||nonce),
 *     keystream block i (32 bytes) = SHA256(blockKey || u64 i); mac = HMAC(macKey, nonce||u64 n||cipher)
 *     plaintext: bytes fs | u32 mountCount | u8 dirty | u32 count | count x node
 *       node = bytes path | u8 type | i64 mtime ms | u64 size | size bytes (files); node 0 is "/"
 *   The whole data area is rewritten (fresh nonce) on ops 6 (after writes), 11, 12-15, 8 and writable unlock.
 */
#define _GNU_SOURCE
#include <errno.h>
#include <fcntl.h>
#include <signal.h>
#include <stdarg.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/random.h>
#include <sys/stat.h>
#include <time.h>
#include <unistd.h>

#define HDR 20480u
#define OVH 56u                     /* nonce 16 + length 8 + mac 32 */
#define MAXREPLY 2097152u
#define MAXREQ (4u << 20)
static const char MAGIC[8] = "VALSVDF1";

/* ---------- SHA-256 / HMAC / PBKDF2 ---------- */
typedef struct { uint32_t h[8]; uint64_t n; uint8_t b[64]; } sha_t;
static const uint32_t K[64] = {
 0x428a2f98,0x71374491,0xb5c0fbcf,0xe9b5dba5,0x3956c25b,0x59f111f1,0x923f82a4,0xab1c5ed5,0xd807aa98,0x12835b01,
 0x243185be,0x550c7dc3,0x72be5d74,0x80deb1fe,0x9bdc06a7,0xc19bf174,0xe49b69c1,0xefbe4786,0x0fc19dc6,0x240ca1cc,
 0x2de92c6f,0x4a7484aa,0x5cb0a9dc,0x76f988da,0x983e5152,0xa831c66d,0xb00327c8,0xbf597fc7,0xc6e00bf3,0xd5a79147,
 0x06ca6351,0x14292967,0x27b70a85,0x2e1b2138,0x4d2c6dfc,0x53380d13,0x650a7354,0x766a0abb,0x81c2c92e,0x92722c85,
 0xa2bfe8a1,0xa81a664b,0xc24b8b70,0xc76c51a3,0xd192e819,0xd6990624,0xf40e3585,0x106aa070,0x19a4c116,0x1e376c08,
 0x2748774c,0x34b0bcb5,0x391c0cb3,0x4ed8aa4a,0x5b9cca4f,0x682e6ff3,0x748f82ee,0x78a5636f,0x84c87814,0x8cc70208,
 0x90befffa,0xa4506ceb,0xbef9a3f7,0xc67178f2};
#define ROR(x, n) (((x) >> (n)) | ((x) << (32 - (n))))
static void sha_block(sha_t *s, const uint8_t *p) {
  uint32_t w[64], a, b, c, d, e, f, g, h, t1, t2;
  for (int i = 0; i < 16; i++) w[i] = (uint32_t)p[4*i] << 24 | p[4*i+1] << 16 | p[4*i+2] << 8 | p[4*i+3];
  for (int i = 16; i < 64; i++)
    w[i] = w[i-16] + (ROR(w[i-15],7) ^ ROR(w[i-15],18) ^ (w[i-15] >> 3)) + w[i-7] + (ROR(w[i-2],17) ^ ROR(w[i-2],19) ^ (w[i-2] >> 10));
  a = s->h[0]; b = s->h[1]; c = s->h[2]; d = s->h[3]; e = s->h[4]; f = s->h[5]; g = s->h[6]; h = s->h[7];
  for (int i = 0; i < 64; i++) {
    t1 = h + (ROR(e,6) ^ ROR(e,11) ^ ROR(e,25)) + ((e & f) ^ (~e & g)) + K[i] + w[i];
    t2 = (ROR(a,2) ^ ROR(a,13) ^ ROR(a,22)) + ((a & b) ^ (a & c) ^ (b & c));
    h = g; g = f; f = e; e = d + t1; d = c; c = b; b = a; a = t1 + t2;
  }
  s->h[0] += a; s->h[1] += b; s->h[2] += c; s->h[3] += d; s->h[4] += e; s->h[5] += f; s->h[6] += g; s->h[7] += h;
}
static void sha_init(sha_t *s) {
  static const uint32_t iv[8] = {0x6a09e667,0xbb67ae85,0x3c6ef372,0xa54ff53a,0x510e527f,0x9b05688c,0x1f83d9ab,0x5be0cd19};
  memcpy(s->h, iv, sizeof iv); s->n = 0;
}
static void sha_upd(sha_t *s, const void *data, size_t len) {
  const uint8_t *p = data;
  size_t r = s->n % 64;
  s->n += len;
  if (r) { size_t k = 64 - r < len ? 64 - r : len; memcpy(s->b + r, p, k); p += k; len -= k; if (r + k < 64) return; sha_block(s, s->b); }
  for (; len >= 64; p += 64, len -= 64) sha_block(s, p);
  memcpy(s->b, p, len);
}
static void sha_fin(sha_t *s, uint8_t out[32]) {
  uint64_t bits = s->n * 8; size_t r = s->n % 64;
  s->b[r++] = 0x80;
  if (r > 56) { memset(s->b + r, 0, 64 - r); sha_block(s, s->b); r = 0; }
  memset(s->b + r, 0, 56 - r);
  for (int i = 0; i < 8; i++) s->b[56 + i] = (uint8_t)(bits >> (56 - 8*i));
  sha_block(s, s->b);
  for (int i = 0; i < 8; i++) { out[4*i] = s->h[i] >> 24; out[4*i+1] = s->h[i] >> 16; out[4*i+2] = s->h[i] >> 8; out[4*i+3] = s->h[i]; }
  explicit_bzero(s, sizeof *s);
}
typedef struct { sha_t in; uint8_t okey[64]; } hmac_t;
static void hmac_init(hmac_t *m, const void *key, size_t klen) {
  uint8_t k[64] = {0}, ik[64];
  if (klen > 64) { sha_t s; sha_init(&s); sha_upd(&s, key, klen); sha_fin(&s, k); } else memcpy(k, key, klen);
  for (int i = 0; i < 64; i++) { ik[i] = k[i] ^ 0x36; m->okey[i] = k[i] ^ 0x5c; }
  sha_init(&m->in); sha_upd(&m->in, ik, 64);
  explicit_bzero(k, 64); explicit_bzero(ik, 64);
}
static void hmac_fin(hmac_t *m, uint8_t out[32]) {
  uint8_t d[32]; sha_t o;
  sha_fin(&m->in, d); sha_init(&o); sha_upd(&o, m->okey, 64); sha_upd(&o, d, 32); sha_fin(&o, out);
  explicit_bzero(m, sizeof *m); explicit_bzero(d, 32);
}
static void hmac(const void *key, size_t klen, const void *msg, size_t mlen, uint8_t out[32]) {
  hmac_t m; hmac_init(&m, key, klen); sha_upd(&m.in, msg, mlen); hmac_fin(&m, out);
}
static void pbkdf2(const uint8_t *pw, size_t pwlen, const uint8_t salt[16], uint32_t iters, uint8_t out[32]) {
  uint8_t u[32], s[20];
  memcpy(s, salt, 16); s[16] = 0; s[17] = 0; s[18] = 0; s[19] = 1;
  hmac(pw, pwlen, s, 20, u); memcpy(out, u, 32);
  for (uint32_t i = 1; i < iters; i++) { hmac(pw, pwlen, u, 32, u); for (int j = 0; j < 32; j++) out[j] ^= u[j]; }
  explicit_bzero(u, 32);
}
static int iters_for(uint32_t code) { return code == 7 ? 10000 : code == 9 ? 20000 : code == 10 ? 40000 : 0; }

/* keystream: XOR buf (which sits at plaintext offset pos) with SHA256(blockKey || u64 block) */
static void xcrypt(const uint8_t bk[32], uint64_t pos, uint8_t *buf, size_t len) {
  uint8_t in[64] = {0}; sha_t s, iv; sha_init(&iv);
  memcpy(in, bk, 32); in[40] = 0x80; in[62] = 40 * 8 >> 8; in[63] = 40 * 8 & 255;   /* one padded block */
  for (size_t i = 0; i < len;) {
    uint64_t blk = (pos + i) / 32; size_t o = (pos + i) % 32;
    for (int j = 0; j < 8; j++) in[32+j] = (uint8_t)(blk >> 8*j);
    s = iv; sha_block(&s, in);
    for (; o < 32 && i < len; o++, i++) buf[i] ^= (uint8_t)(s.h[o / 4] >> (24 - 8 * (o % 4)));
  }
  explicit_bzero(in, 64); explicit_bzero(&s, sizeof s);
}

/* ---------- small helpers ---------- */
static void put_le(uint8_t *p, uint64_t v, int n) { for (int i = 0; i < n; i++) p[i] = (uint8_t)(v >> 8*i); }
static uint64_t get_le(const uint8_t *p, int n) { uint64_t v = 0; for (int i = n - 1; i >= 0; i--) v = v << 8 | p[i]; return v; }
static int64_t now_ms(void) { struct timespec t; clock_gettime(CLOCK_REALTIME, &t); return (int64_t)t.tv_sec * 1000 + t.tv_nsec / 1000000; }
static void rnd(void *p, size_t n) { if (getrandom(p, n, 0) != (ssize_t)n) { perror("getrandom"); exit(70); } }
static int pread_all(int fd, void *b, size_t n, off_t off) {
  for (size_t d = 0; d < n;) { ssize_t r = pread(fd, (char *)b + d, n - d, off + d); if (r < 0 && errno == EINTR) continue; if (r <= 0) return r < 0 ? -errno : -EILSEQ; d += r; }
  return 0;
}
static int pwrite_all(int fd, const void *b, size_t n, off_t off) {
  for (size_t d = 0; d < n;) { ssize_t r = pwrite(fd, (const char *)b + d, n - d, off + d); if (r < 0 && errno == EINTR) continue; if (r < 0) return -errno; d += r; }
  return 0;
}

/* growable byte buffer; used for replies (first 8 bytes = length + status) and blob serialisation */
typedef struct { uint8_t *p; size_t n, cap; } buf_t;
static void b_need(buf_t *b, size_t k) {
  if (b->n + k <= b->cap) return;
  size_t c = b->cap ? b->cap : 256; while (c < b->n + k) c *= 2;
  uint8_t *q = malloc(c); if (!q) { fputs("hdworker: out of memory\n", stderr); exit(71); }
  if (b->p) { memcpy(q, b->p, b->n); explicit_bzero(b->p, b->cap); free(b->p); }
  b->p = q; b->cap = c;
}
static void b_put(buf_t *b, const void *d, size_t k) { b_need(b, k); memcpy(b->p + b->n, d, k); b->n += k; }
static void b_int(buf_t *b, uint64_t v, int n) { b_need(b, n); put_le(b->p + b->n, v, n); b->n += n; }
static void b_bytes(buf_t *b, const void *d, size_t k) { b_int(b, k, 4); b_put(b, d, k); }
static void b_free(buf_t *b) { if (b->p) { explicit_bzero(b->p, b->cap); free(b->p); } memset(b, 0, sizeof *b); }

/* request reader */
typedef struct { const uint8_t *p; size_t n, i; int bad; } rd_t;
static uint64_t r_int(rd_t *r, int n) { if (r->n - r->i < (size_t)n) { r->bad = 1; return 0; } uint64_t v = get_le(r->p + r->i, n); r->i += n; return v; }
static const uint8_t *r_bytes(rd_t *r, size_t *len) {
  *len = r_int(r, 4);
  if (r->bad || r->n - r->i < *len) { r->bad = 1; *len = 0; return (const uint8_t *)""; }
  r->i += *len; return r->p + r->i - *len;
}
static int r_end(rd_t *r) { return !r->bad && r->i == r->n; }

/* ---------- replies ---------- */
static void write_all(const void *p, size_t n) {
  for (size_t d = 0; d < n;) { ssize_t w = write(1, (const char *)p + d, n - d); if (w < 0 && errno == EINTR) continue; if (w <= 0) exit(3); d += w; }
}
static buf_t out;
static void reply_begin(void) { out.n = 0; b_int(&out, 0, 4); b_int(&out, 0, 4); }
static void reply_send(int status) {
  if (status < 0) out.n = 8;
  put_le(out.p, out.n - 4, 4); put_le(out.p + 4, (uint32_t)status, 4);
  write_all(out.p, out.n); explicit_bzero(out.p, out.n);
}
static void progress(int phase, uint64_t total, uint64_t done) {
  reply_begin(); b_int(&out, 1, 1); b_int(&out, phase, 1); b_int(&out, total, 8); b_int(&out, done, 8); reply_send(0);
}

/* ---------- container header / key slots ---------- */
typedef struct { uint8_t raw[HDR]; uint32_t nslots; } hdr_t;
#define SLOT(h, i) ((h)->raw + 16 + 88 * (i))
static int hdr_read(int fd, hdr_t *h) {
  int e = pread_all(fd, h->raw, HDR, 0);
  if (e == -EILSEQ || (!e && memcmp(h->raw, MAGIC, 8))) return -EINVAL;
  if (e) return e;
  h->nslots = get_le(h->raw + 12, 4);
  if (get_le(h->raw + 8, 4) != 1 || h->nslots < 1 || h->nslots > 8) return -EINVAL;
  return 0;
}
static int slot_make(hdr_t *h, uint32_t code, uint32_t flags, const uint8_t *pw, size_t pwlen, const uint8_t mk[32]) {
  uint8_t *s = SLOT(h, h->nslots), dk[32];
  if (!iters_for(code)) return -EINVAL;
  put_le(s, code, 4); put_le(s + 4, flags, 4); rnd(s + 8, 16);
  pbkdf2(pw, pwlen, s + 8, iters_for(code), dk);
  for (int i = 0; i < 32; i++) s[24 + i] = mk[i] ^ dk[i];
  hmac(mk, 32, s + 8, 16, s + 56);
  explicit_bzero(dk, 32);
  put_le(h->raw + 12, ++h->nslots, 4);
  return 0;
}
static void hdr_new(hdr_t *h) { memset(h->raw, 0, HDR); memcpy(h->raw, MAGIC, 8); put_le(h->raw + 8, 1, 4); h->nslots = 0; }
/* returns slot index whose password matches, -EBADMSG if none */
static int slot_open(const hdr_t *h, const uint8_t *pw, size_t pwlen, uint8_t mk[32]) {
  for (uint32_t i = 0; i < h->nslots; i++) {
    const uint8_t *s = SLOT(h, i); uint8_t dk[32], chk[32];
    int it = iters_for(get_le(s, 4));
    if (!it) continue;
    pbkdf2(pw, pwlen, s + 8, it, dk);
    for (int j = 0; j < 32; j++) mk[j] = s[24 + j] ^ dk[j];
    hmac(mk, 32, s + 8, 16, chk);
    int ok = !memcmp(chk, s + 56, 32);
    explicit_bzero(dk, 32);
    if (ok) return i;
  }
  explicit_bzero(mk, 32);
  return -EBADMSG;
}

/* ---------- data area ---------- */
static void keys(const uint8_t mk[32], const uint8_t nonce[16], uint8_t bk[32], uint8_t mack[32]) {
  uint8_t ek[32]; sha_t s;
  hmac(mk, 32, "enc", 3, ek); hmac(mk, 32, "mac", 3, mack);
  sha_init(&s); sha_upd(&s, ek, 32); sha_upd(&s, nonce, 16); sha_fin(&s, bk);
  explicit_bzero(ek, 32);
}
static uint64_t fsize(int fd) { struct stat st; return fstat(fd, &st) ? 0 : (uint64_t)st.st_size; }
static uint64_t capacity(int fd) { uint64_t s = fsize(fd); return s > HDR + OVH ? s - HDR - OVH : 0; }
/* encrypts plaintext p (n bytes, clobbered) into the data area; reports phase-0 progress when prog */
static int blob_write(int fd, const uint8_t mk[32], uint8_t *p, uint64_t n, int prog) {
  uint8_t head[24], bk[32], mack[32], mac[32]; hmac_t m; int e = 0;
  if (n > capacity(fd)) return -ENOSPC;
  rnd(head, 16); put_le(head + 16, n, 8);
  keys(mk, head, bk, mack);
  hmac_init(&m, mack, 32); sha_upd(&m.in, head, 24);
  for (uint64_t o = 0; o < n && !e; o += 1 << 20) {
    size_t k = n - o < (1u << 20) ? n - o : 1u << 20;
    xcrypt(bk, o, p + o, k); sha_upd(&m.in, p + o, k);
    e = pwrite_all(fd, p + o, k, HDR + 24 + o);
    if (prog && !e) progress(0, n, o + k);
  }
  hmac_fin(&m, mac);
  if (!e) e = pwrite_all(fd, mac, 32, HDR + 24 + n);
  if (!e) e = pwrite_all(fd, head, 24, HDR);
  if (!e && fdatasync(fd) && errno != EINVAL) e = -errno;
  explicit_bzero(bk, 32); explicit_bzero(mack, 32);
  return e;
}
/* reads + authenticates + decrypts the data area into *pp (malloc'd); phase-1 progress when prog */
static int blob_read(int fd, const uint8_t mk[32], uint8_t **pp, uint64_t *np, int prog) {
  uint8_t head[24], bk[32], mack[32], mac[32], want[32]; hmac_t m; int e;
  if ((e = pread_all(fd, head, 24, HDR))) return e;
  uint64_t n = get_le(head + 16, 8);
  if (n > capacity(fd)) return -EILSEQ;
  uint8_t *p = malloc(n ? n : 1);
  if (!p) return -ENOMEM;
  keys(mk, head, bk, mack);
  hmac_init(&m, mack, 32); sha_upd(&m.in, head, 24);
  for (uint64_t o = 0; o < n; o += 1 << 20) {
    size_t k = n - o < (1u << 20) ? n - o : 1u << 20;
    if ((e = pread_all(fd, p + o, k, HDR + 24 + o))) break;
    sha_upd(&m.in, p + o, k);
    if (prog) progress(1, n, o + k < n ? o + k : n - 1);   /* done == total only once authenticated */
  }
  hmac_fin(&m, want);
  if (!e) e = pread_all(fd, mac, 32, HDR + 24 + n);
  if (!e && memcmp(mac, want, 32)) e = -EILSEQ;
  if (!e) xcrypt(bk, 0, p, n);
  explicit_bzero(bk, 32); explicit_bzero(mack, 32);
  if (e) { free(p); return e; }
  *pp = p; *np = n;
  return 0;
}

/* ---------- in-memory volume ---------- */
typedef struct { char *path; uint8_t type; int64_t mtime; uint8_t *data; uint64_t size, cap; uint32_t id; } node_t;
static node_t *nodes; static size_t nn, ncap; static uint32_t next_id = 1;
static char fsname[16]; static uint32_t mounts; static uint8_t dirty;
static int cfd = -1, mounted, writable, pending;
static uint8_t master[32];
static struct { uint32_t id; int w, mod; } handles[256];

static node_t *node_add(const char *path, size_t plen, uint8_t type, int64_t mtime) {
  if (nn == ncap) { ncap = ncap ? ncap * 2 : 64; nodes = realloc(nodes, ncap * sizeof *nodes); if (!nodes) exit(71); }
  node_t *x = &nodes[nn++]; memset(x, 0, sizeof *x);
  x->path = strndup(path, plen); x->type = type; x->mtime = mtime; x->id = next_id++;
  if (!x->path) exit(71);
  return x;
}
static void node_free(node_t *x) { if (x->data) { explicit_bzero(x->data, x->cap); free(x->data); } free(x->path); }
static void vol_clear(void) {
  for (size_t i = 0; i < nn; i++) node_free(&nodes[i]);
  nn = 0; mounted = writable = pending = 0; memset(handles, 0, sizeof handles); explicit_bzero(master, 32);
}
static uint64_t used(void) {
  uint64_t u = 4 + strlen(fsname) + 9;
  for (size_t i = 0; i < nn; i++) u += 4 + strlen(nodes[i].path) + 17 + nodes[i].size;
  return u;
}
static void serialise(buf_t *b) {
  b_bytes(b, fsname, strlen(fsname)); b_int(b, mounts, 4); b_int(b, dirty, 1); b_int(b, nn, 4);
  for (size_t i = 0; i < nn; i++) {
    node_t *x = &nodes[i];
    b_bytes(b, x->path, strlen(x->path)); b_int(b, x->type, 1); b_int(b, x->mtime, 8); b_int(b, x->size, 8);
    if (x->size) b_put(b, x->data, x->size);
  }
}
static int parse(const uint8_t *p, uint64_t n) {
  rd_t r = {p, n, 0, 0}; size_t l; const uint8_t *s = r_bytes(&r, &l);
  if (r.bad || l >= sizeof fsname) return -EILSEQ;
  memcpy(fsname, s, l); fsname[l] = 0;
  mounts = r_int(&r, 4); dirty = r_int(&r, 1);
  uint32_t cnt = r_int(&r, 4);
  for (uint32_t i = 0; i < cnt && !r.bad; i++) {
    s = r_bytes(&r, &l); uint8_t t = r_int(&r, 1); int64_t mt = r_int(&r, 8); uint64_t sz = r_int(&r, 8);
    if (r.bad || sz > r.n - r.i || memchr(s, 0, l)) { r.bad = 1; break; }
    node_t *x = node_add((const char *)s, l, t, mt);
    if (sz) { x->data = malloc(sz); if (!x->data) exit(71); memcpy(x->data, r.p + r.i, sz); x->size = x->cap = sz; r.i += sz; }
  }
  if (!r_end(&r) || nn == 0 || strcmp(nodes[0].path, "/")) { vol_clear(); return -EILSEQ; }
  return 0;
}
static int save(void) {
  buf_t b = {0}; serialise(&b);
  int e = blob_write(cfd, master, b.p, b.n, 0);
  b_free(&b);
  if (!e) pending = 0;
  return e;
}

/* paths */
static int path_ok(const uint8_t *p, size_t n) {
  if (n == 0 || p[0] != '/' || memchr(p, 0, n)) return -EINVAL;
  if (n >= 4096) return -ENAMETOOLONG;
  if (n == 1) return 0;
  for (size_t i = 1, st = 1; i <= n; i++) if (i == n || p[i] == '/') {
    size_t l = i - st;
    if (l == 0 || (l == 1 && p[st] == '.') || (l == 2 && p[st] == '.' && p[st+1] == '.')) return -EINVAL;
    if (l > 255) return -ENAMETOOLONG;
    st = i + 1;
  }
  return 0;
}
static long find(const char *p) { for (size_t i = 0; i < nn; i++) if (!strcmp(nodes[i].path, p)) return i; return -1; }
static node_t *by_id(uint32_t id) { for (size_t i = 0; i < nn; i++) if (nodes[i].id == id) return &nodes[i]; return NULL; }
/* is p strictly below dir? */
static int under(const char *p, const char *dir) {
  size_t l = strlen(dir);
  if (l == 1) return p[1] != 0;
  return !strncmp(p, dir, l) && p[l] == '/';
}
static int child_of(const char *p, const char *dir) {
  if (!under(p, dir)) return 0;
  return strchr(p + (strlen(dir) == 1 ? 1 : strlen(dir) + 1), '/') == NULL;
}
/* checks the parent of p is an existing dir; returns its index */
static long parent(const char *p) {
  const char *sl = strrchr(p, '/');
  char *d = strndup(p, sl == p ? 1 : (size_t)(sl - p));
  long i = find(d); free(d);
  if (i < 0) return -ENOENT;
  return nodes[i].type == 2 ? i : -ENOTDIR;
}

/* ---------- volume ops ---------- */
static void put_stat(const node_t *x) { b_int(&out, x->type, 1); b_int(&out, x->type == 1 ? x->size : 0, 8); b_int(&out, x->mtime, 8); }
static int get_path(rd_t *r, char *dst) {
  size_t l; const uint8_t *p = r_bytes(r, &l);
  if (r->bad) return -EINVAL;
  int e = path_ok(p, l);
  if (!e) { memcpy(dst, p, l); dst[l] = 0; }
  return e;
}
static int handle_get(int32_t h, node_t **x) {
  if (h < 1 || h > 256 || !handles[h-1].id) return -EBADF;
  return (*x = by_id(handles[h-1].id)) ? 0 : -ENOENT;
}
static int unlock(rd_t *r, int op, int checkonly) {
  size_t pl, xl = 0, kl, al; const uint8_t *pw = r_bytes(r, &pl), *xk = op == 107 ? r_bytes(r, &xl) : NULL;
  r_bytes(r, &kl); int w = r_int(r, 1); r_bytes(r, &al);
  if (!r_end(r) || w > 1 || memchr(pw, 0, pl)) return -EINVAL;
  if (mounted) return -EBUSY;
  if (kl) return -ENOTSUP;
  int acc = fcntl(cfd, F_GETFL) & O_ACCMODE;
  if (w && (checkonly || acc == O_RDONLY)) return -EROFS;
  hdr_t *h = malloc(sizeof *h); uint8_t *p = NULL; uint64_t n; int e;
  if (!h) return -ENOMEM;
  if (!(e = hdr_read(cfd, h)) && (e = slot_open(h, pw, pl, master)) < 0 && xk) e = slot_open(h, xk, xl, master);
  int stale = e >= 0 && memcmp(h->raw, h->raw + HDR / 2, HDR / 2);   /* the header copy differs: check and repair first */
  free(h);
  if (e < 0) return e;
  if ((e = blob_read(cfd, master, &p, &n, 0)) || (e = parse(p, n))) { if (p) { explicit_bzero(p, n); free(p); } explicit_bzero(master, 32); return e; }
  explicit_bzero(p, n); free(p);
  int bits = w | stale << 2 | (mounts > 0) << 3 | (dirty != 0) << 4;
  mounted = 1; writable = w;
  if (w) { mounts++; dirty = 1; if ((e = save())) { vol_clear(); return e; } }
  b_int(&out, bits, 1); b_bytes(&out, fsname, strlen(fsname));
  return 0;
}
static int probe(rd_t *r) {
  size_t pl; const uint8_t *pw = r_bytes(r, &pl); uint8_t mk[32];
  if (!r_end(r) || memchr(pw, 0, pl)) return -EINVAL;
  hdr_t *h = malloc(sizeof *h); if (!h) return -ENOMEM;
  int e = hdr_read(cfd, h);
  if (!e) e = slot_open(h, pw, pl, mk);
  free(h); explicit_bzero(mk, 32);
  if (e >= 0) b_int(&out, e, 4);
  return e < 0 ? e : 0;
}
static int vol_op(int op, rd_t *r) {
  char a[4096], b[4096]; int e; long i, j; node_t *x; int32_t h;
  if (!strchr("\2\3\4\5\6\7\11\13\14\15\16\17", op)) return -ENOTSUP;
  if (!mounted) return -EIO;
  switch (op) {
  case 2:
    if ((e = get_path(r, a)) || !r_end(r)) return e ? e : -EINVAL;
    if ((i = find(a)) < 0) return -ENOENT;
    put_stat(&nodes[i]); return 0;
  case 3: {
    e = get_path(r, a); int32_t start = r_int(r, 4);
    if (e || !r_end(r) || start < 0) return e ? e : -EINVAL;
    if ((i = find(a)) < 0) return -ENOENT;
    if (nodes[i].type != 2) return -ENOTDIR;
    size_t cntpos = out.n + 4; uint32_t cnt = 0; int32_t idx = 0, next = 0;
    b_int(&out, 0, 4); b_int(&out, 0, 4);
    for (size_t k = 0; k < nn; k++) {
      if (!child_of(nodes[k].path, a)) continue;
      if (idx++ < start) continue;
      if (cnt == 1000 || out.n > (1u << 20)) { next = idx - 1; break; }
      const char *nm = strrchr(nodes[k].path, '/') + 1;
      b_bytes(&out, nm, strlen(nm)); put_stat(&nodes[k]); cnt++;
    }
    put_le(out.p + 8, next, 4); put_le(out.p + cntpos, cnt, 4);
    return 0; }
  case 4: {
    e = get_path(r, a); int w = r_int(r, 1);
    if (e || !r_end(r) || w > 1) return e ? e : -EINVAL;
    if (w && !writable) return -EROFS;
    if ((i = find(a)) < 0) return -ENOENT;
    if (nodes[i].type != 1) return -EISDIR;
    for (h = 0; h < 256 && handles[h].id; h++) ;
    if (h == 256) return -EMFILE;
    handles[h].id = nodes[i].id; handles[h].w = w; handles[h].mod = 0;
    b_int(&out, h + 1, 4); return 0; }
  case 5: {
    h = r_int(r, 4); int64_t off = r_int(r, 8); int32_t len = r_int(r, 4);
    if (!r_end(r) || off < 0 || len < 0) return -EINVAL;
    if ((e = handle_get(h, &x))) return e;
    if (len > (int32_t)(MAXREPLY - 4)) len = MAXREPLY - 4;
    if ((uint64_t)off < x->size) b_put(&out, x->data + off, x->size - off < (uint64_t)len ? x->size - off : (uint64_t)len);
    return 0; }
  case 6: case 11:
    h = r_int(r, 4);
    if (!r_end(r)) return -EINVAL;
    if (h < 1 || h > 256 || !handles[h-1].id) return -EBADF;
    e = (handles[h-1].mod || (op == 11 && pending)) ? save() : 0;
    if (!e) handles[h-1].mod = 0;
    if (op == 6) handles[h-1].id = 0;
    return e;
  case 7:
    b_int(&out, capacity(cfd), 8); b_int(&out, capacity(cfd) - (used() < capacity(cfd) ? used() : capacity(cfd)), 8);
    return r_end(r) ? 0 : -EINVAL;
  case 9: {
    h = r_int(r, 4); int64_t off = r_int(r, 8); int32_t len = r_int(r, 4);
    if (r->bad || off < 0 || len < 0 || r->n - r->i != (size_t)len) return -EINVAL;
    if ((e = handle_get(h, &x))) return e;
    if (!handles[h-1].w) return -EBADF;
    uint64_t end = off + (uint64_t)len;
    if (end > x->size && used() + (end - x->size) > capacity(cfd)) return -ENOSPC;
    if (end > x->cap) {
      uint64_t c = x->cap ? x->cap : 4096; while (c < end) c *= 2;
      uint8_t *q = malloc(c); if (!q) return -ENOMEM;
      if (x->size) memcpy(q, x->data, x->size);
      if (x->data) { explicit_bzero(x->data, x->cap); free(x->data); }
      x->data = q; x->cap = c;
    }
    if ((uint64_t)off > x->size) memset(x->data + x->size, 0, off - x->size);
    memcpy(x->data + off, r->p + r->i, len);
    if (end > x->size) x->size = end;
    x->mtime = now_ms(); handles[h-1].mod = pending = 1;
    b_int(&out, len, 4); return 0; }
  case 12: case 13:
    if ((e = get_path(r, a)) || !r_end(r)) return e ? e : -EINVAL;
    if (!writable) return -EROFS;
    if (find(a) >= 0) return -EEXIST;
    if ((i = parent(a)) < 0) return i;
    if (used() + 21 + strlen(a) > capacity(cfd)) return -ENOSPC;
    nodes[i].mtime = now_ms();
    node_add(a, strlen(a), op == 12 ? 1 : 2, now_ms());
    return save();
  case 14:
    if ((e = get_path(r, a)) || !r_end(r)) return e ? e : -EINVAL;
    if (!writable) return -EROFS;
    if (!strcmp(a, "/")) return -EBUSY;
    if (find(a) < 0) return -ENOENT;
    j = 0;
    for (size_t k = 0; k < nn; k++)
      if (!strcmp(nodes[k].path, a) || under(nodes[k].path, a)) node_free(&nodes[k]); else nodes[j++] = nodes[k];
    nn = j;
    nodes[parent(a)].mtime = now_ms();
    return save();
  case 15: {
    if ((e = get_path(r, a)) || (e = get_path(r, b)) || !r_end(r)) return e ? e : -EINVAL;
    if (!writable) return -EROFS;
    if (!strcmp(a, "/") || !strcmp(b, "/")) return -EBUSY;
    if ((i = find(a)) < 0) return -ENOENT;
    if (find(b) >= 0) return -EEXIST;
    if ((j = parent(b)) < 0) return j;
    if (under(b, a)) return -EINVAL;
    size_t la = strlen(a), lb = strlen(b);
    if (lb > la && used() + (lb - la) * (nn) > capacity(cfd)) return -ENOSPC;
    for (size_t k = 0; k < nn; k++) {
      if (!strcmp(nodes[k].path, a) || under(nodes[k].path, a)) {
        char *q = malloc(lb + strlen(nodes[k].path) - la + 1); if (!q) return -ENOMEM;
        strcpy(q, b); strcat(q, nodes[k].path + la); free(nodes[k].path); nodes[k].path = q;
      }
    }
    int64_t t = now_ms(); nodes[parent(a)].mtime = t; nodes[j].mtime = t;
    return save(); }
  }
  return -ENOTSUP;
}

/* ---------- create / rekey ---------- */
static int detect_fs(const char *img, char *fs) {
  uint8_t sb[2048]; int fd = open(img, O_RDONLY | O_CLOEXEC), e;
  if (fd < 0) return -errno;
  e = pread_all(fd, sb, sizeof sb, 0); close(fd);
  if (e) return e == -EILSEQ ? -EINVAL : e;
  if (!memcmp(sb + 3, "EXFAT   ", 8)) strcpy(fs, "exfat");
  else if (get_le(sb + 1080, 2) == 0xEF53 && (get_le(sb + 1024 + 0x60, 4) & 0x40)) strcpy(fs, "ext4");
  else return -EINVAL;
  return 0;
}
static int do_create(rd_t *r, int op, const char *img, const char *outp) {
  uint32_t code = r_int(r, 4), flag = r_int(r, 1); size_t kl, sl = 0, tl;
  const uint8_t *k = r_bytes(r, &kl), *s = op == 106 ? r_bytes(r, &sl) : NULL;
  r_bytes(r, &tl);
  if (!r_end(r) || !iters_for(code) || flag > 1 || memchr(k, 0, kl) || (s && memchr(s, 0, sl))) return -EINVAL;
  if (tl) return -ENOTSUP;
  char fs[16]; int e; struct stat st;
  if ((e = detect_fs(img, fs))) return e;
  if (stat(img, &st)) return -errno;
  if ((uint64_t)st.st_size < HDR + OVH + 4096) return -ENOSPC;
  int fd = open(outp, O_RDWR | O_CREAT | O_TRUNC | O_CLOEXEC, 0600);
  if (fd < 0) return -errno;
  hdr_t *h = malloc(sizeof *h); if (!h) { close(fd); return -ENOMEM; }
  rnd(master, 32); hdr_new(h);
  slot_make(h, code, flag, k, kl, master);
  if (s) slot_make(h, code, flag, s, sl, master);
  memcpy(h->raw + HDR / 2, h->raw, HDR / 2);
  e = pwrite_all(fd, h->raw, HDR, 0); free(h);
  if (!e && ftruncate(fd, st.st_size)) e = -errno;
  if (!e) {
    cfd = fd; strcpy(fsname, fs); mounts = 0; dirty = 0;
    node_add("/", 1, 2, now_ms());
    e = save(); vol_clear();
  }
  if (!e && fsync(fd)) e = -errno;
  close(fd); cfd = -1;
  if (!e) unlink(img);
  return e;
}
/* op 102/109/110: open src with pw (or pwx), write dst keyed to npw (+npx); returns <0 or 0 after end frame */
static int rekey(int sfd, int dfd, const uint8_t *pw, size_t pl, const uint8_t *pwx, size_t pxl,
                 const uint8_t *npw, size_t npl, const uint8_t *npx, size_t npxl, int unsupported) {
  hdr_t *h = malloc(sizeof *h), *nh = malloc(sizeof *nh);
  uint8_t mk[32], nmk[32], *p = NULL, *q = NULL; uint64_t n = 0, m = 0; int e, slot;
  if (!h || !nh) { free(h); free(nh); return -ENOMEM; }
  if ((e = hdr_read(sfd, h))) { if (e == -EINVAL) e = unsupported; goto done; }
  if ((slot = slot_open(h, pw, pl, mk)) < 0 && pwx) slot = slot_open(h, pwx, pxl, mk);
  if ((e = slot < 0 ? slot : 0)) goto done;
  if ((e = blob_read(sfd, mk, &p, &n, 0))) goto done;
  uint8_t *s = SLOT(h, slot); uint32_t code = get_le(s, 4), fl = get_le(s + 4, 4);
  hdr_new(nh); rnd(nmk, 32);
  if ((e = slot_make(nh, code, fl, npw, npl, nmk)) || (npx && (e = slot_make(nh, code, fl, npx, npxl, nmk)))) goto done;
  if (ftruncate(dfd, 0) || ftruncate(dfd, fsize(sfd))) { e = -errno; goto done; }
  memcpy(nh->raw + HDR / 2, nh->raw, HDR / 2);
  if ((e = pwrite_all(dfd, nh->raw, HDR, 0))) goto done;
  if (!(q = malloc(n ? n : 1))) { e = -ENOMEM; goto done; }
  memcpy(q, p, n);
  if ((e = blob_write(dfd, nmk, q, n, 1))) goto done;
  free(q); q = NULL;
  /* verify: the new header opens with the new password and the data area decrypts to the same bytes */
  if ((e = hdr_read(dfd, h)) || (e = slot_open(h, npw, npl, mk)) < 0) { e = e < 0 ? e : -EIO; goto done; }
  if ((e = blob_read(dfd, mk, &q, &m, 1))) goto done;
  if (m != n || memcmp(p, q, n)) { e = -EILSEQ; goto done; }
  if (fsync(dfd)) { e = -errno; goto done; }
  progress(1, n, n);
  reply_begin(); b_int(&out, 0, 1); reply_send(0);
done:
  if (p) { explicit_bzero(p, n); free(p); }
  if (q) { explicit_bzero(q, m > n ? m : n); free(q); }
  explicit_bzero(mk, 32); explicit_bzero(nmk, 32); free(h); free(nh);
  return e;
}

/* ---------- check / repair (op 16) ---------- */
static int hdr_ok(hdr_t *h) {
  h->nslots = get_le(h->raw + 12, 4);
  return !memcmp(h->raw, MAGIC, 8) && get_le(h->raw + 8, 4) == 1 && h->nslots >= 1 && h->nslots <= 8;
}
static void say(buf_t *b, const char *fmt, ...) {
  char line[600]; va_list ap; va_start(ap, fmt); int k = vsnprintf(line, sizeof line, fmt, ap); va_end(ap);
  b_put(b, line, k < (int)sizeof line ? k : (int)sizeof line - 1);
}
static int check_vol(rd_t *r) {
  size_t pl; const uint8_t *pw = r_bytes(r, &pl); int rep = r_int(r, 1);
  if (!r_end(r) || rep > 1 || memchr(pw, 0, pl)) return -EINVAL;
  if (mounted) return -EBUSY;
  if (rep && (fcntl(cfd, F_GETFL) & O_ACCMODE) == O_RDONLY) return -EROFS;
  hdr_t *h = malloc(sizeof *h), *c = malloc(sizeof *c); buf_t rpt = {0};
  uint8_t mk[32], *p = NULL; uint64_t n = 0; int e, problems = 0, left = 0, cond = 0;
  if (!h || !c) { free(h); free(c); return -ENOMEM; }
  if ((e = pread_all(cfd, h->raw, HDR, 0))) { e = e == -EILSEQ ? -EINVAL : e; goto done; }
  memcpy(c->raw, h->raw + HDR / 2, HDR / 2);
  int hs = hdr_ok(h) ? slot_open(h, pw, pl, mk) : -EINVAL;
  int cs = hdr_ok(c) ? slot_open(c, pw, pl, hs >= 0 ? (uint8_t[32]){0} : mk) : -EINVAL;
  if (hs < 0 && cs < 0) { e = hs == -EBADMSG || cs == -EBADMSG ? -EBADMSG : -EINVAL; goto done; }
  if (!memcmp(h->raw, c->raw, HDR / 2)) say(&rpt, "Header: intact, %u key slot(s), the password opens slot %d.\n", h->nslots, hs);
  else {
    problems++;
    const char *what = hs < 0 ? "damaged; its copy is intact" : cs < 0 ? "intact; its copy is damaged" : "differs from its copy";
    if (rep) e = hs < 0 ? pwrite_all(cfd, c->raw, HDR / 2, 0) : pwrite_all(cfd, h->raw, HDR / 2, HDR / 2);
    if (e) goto done;
    say(&rpt, "Header: %s. %s\n", what, rep ? "Repaired from the intact copy." : "Repair restores it from the intact copy.");
  }
  if ((e = blob_read(cfd, mk, &p, &n, 0)) == -EILSEQ || (!e && parse(p, n))) {
    problems++; left++; e = 0;
    say(&rpt, "Data area: fails its integrity check; its files cannot be read. This cannot be repaired.\n");
  } else if (e) goto done;
  else {
    size_t files = 0, dirs = 0, stray = 0, j = 1; uint64_t bytes = 0; uint8_t *bad = calloc(nn, 1);
    if (!bad) { e = -ENOMEM; vol_clear(); goto done; }
    for (int more = 1; more;) {   /* an entry is stray when its folder is missing or stray itself */
      more = 0;
      for (size_t k = 1; k < nn; k++) {
        if (bad[k]) continue;
        long pi = path_ok((const uint8_t *)nodes[k].path, strlen(nodes[k].path)) ? -1 : parent(nodes[k].path);
        int dup = 0;
        for (size_t d = 0; d < k && !dup; d++) dup = !strcmp(nodes[d].path, nodes[k].path);
        if (pi < 0 || bad[pi] || dup || nodes[k].type < 1 || nodes[k].type > 2) {
          bad[k] = more = 1; stray++;
          say(&rpt, "Entry %s: %s. %s\n", nodes[k].path, dup ? "listed twice" : "has no folder", rep ? "Removed." : "Repair removes it.");
        }
      }
    }
    for (size_t k = 1; k < nn; k++) {
      if (bad[k] && rep) { node_free(&nodes[k]); continue; }
      if (!bad[k] && nodes[k].type == 1) { files++; bytes += nodes[k].size; } else if (!bad[k]) dirs++;
      nodes[j++] = nodes[k];
    }
    free(bad);
    nn = j; problems += stray;
    say(&rpt, "Data area: authenticated. File system %s: %zu file(s), %zu folder(s), %llu bytes; %s.\n",
        fsname, files, dirs, (unsigned long long)bytes, dirty ? "not closed cleanly" : "closed cleanly");
    if (dirty && !rep) cond = 1;
    if (rep && (stray || dirty)) { memcpy(master, mk, 32); dirty = 0; e = save(); say(&rpt, "State: %s.\n", e ? "could not be written" : "written back cleanly"); if (e) left += stray; e = 0; }
    vol_clear();
  }
  if (rep) problems = left;
  say(&rpt, rep ? "Problems remaining: %d.\n" : "Problems found: %d.\n", problems);
  b_int(&out, problems, 4); b_int(&out, cond, 4); b_bytes(&out, rpt.p, rpt.n);
done:
  if (p) { explicit_bzero(p, n); free(p); }
  explicit_bzero(mk, 32); free(h); free(c); b_free(&rpt);
  return e;
}

/* ---------- main loop ---------- */
static int read_full(uint8_t *p, size_t n) {   /* 1 ok, 0 EOF at start, exits on EOF mid-frame */
  for (size_t d = 0; d < n;) {
    ssize_t r = read(0, p + d, n - d);
    if (r < 0 && errno == EINTR) continue;
    if (r <= 0) { if (d == 0 && r == 0) return 0; fputs("hdworker: truncated request\n", stderr); exit(2); }
    d += r;
  }
  return 1;
}
static void finish(void) {   /* EOF: keep written data, the volume stays marked dirty */
  if (mounted && writable && pending) save();
  vol_clear(); exit(0);
}
int main(int argc, char **argv) {
  signal(SIGPIPE, SIG_IGN);
  const char *mode = argc > 1 ? argv[1] : "";
  enum { SERVE, CHECK, CREATE, CONVERT, IMPORT, NONE } md;
  int sfd = -1, dfd = -1, done = 0, openerr = 0;
  if (!strcmp(mode, "serve-fd") || !strcmp(mode, "check-fd")) {
    md = mode[0] == 's' ? SERVE : CHECK;
    cfd = argc > 2 ? open(argv[2], (md == SERVE ? O_RDWR : O_RDONLY) | O_CLOEXEC) : 3;
    if (cfd < 0 && md == SERVE) cfd = open(argv[2], O_RDONLY | O_CLOEXEC);
  } else if (!strcmp(mode, "create") && argc == 4) md = CREATE;
  else if ((!strcmp(mode, "convert") || !strcmp(mode, "upgrade")) && argc == 4) {
    md = CONVERT; sfd = open(argv[2], O_RDONLY | O_CLOEXEC);
    if (sfd < 0) openerr = -errno;
    dfd = open(argv[3], O_RDWR | O_CREAT | O_TRUNC | O_CLOEXEC, 0600);
    if (dfd < 0 && !openerr) openerr = -errno;
  } else if (!strcmp(mode, "import-veracrypt-fd") && (argc == 2 || argc == 4)) {
    md = IMPORT; sfd = argc > 2 ? open(argv[2], O_RDONLY | O_CLOEXEC) : 3;
    if (sfd < 0) openerr = -errno;
    dfd = argc > 2 ? open(argv[3], O_RDWR | O_CREAT | O_CLOEXEC, 0600) : 4;
    if (dfd < 0 && !openerr) openerr = -errno;
  } else if (!strcmp(mode, "serve-network") || !strcmp(mode, "recovery-fd")) md = NONE;
  else { fprintf(stderr, "usage: %s create|convert|upgrade|serve-fd|check-fd|import-veracrypt-fd|serve-network|recovery-fd ...\n", argv[0]); return 64; }
  if ((md <= CHECK && fcntl(cfd, F_GETFD) < 0) || (md == IMPORT && argc == 2 && (fcntl(3, F_GETFD) < 0 || fcntl(4, F_GETFD) < 0))) {
    perror("hdworker: container descriptor"); return 66;
  }
  uint8_t lenb[4], *req = malloc(MAXREQ + 1);
  if (!req) return 71;
  for (;;) {
    if (!read_full(lenb, 4)) finish();
    uint32_t len = get_le(lenb, 4);
    reply_begin();
    if (len == 0 || len > MAXREQ) {   /* skip an oversized body */
      for (uint32_t k = 0; k < len; k += MAXREQ) read_full(req, len - k < MAXREQ ? len - k : MAXREQ);
      reply_send(len ? -EMSGSIZE : -EINVAL); continue;
    }
    read_full(req, len);
    rd_t r = {req + 1, len - 1, 0, 0};
    int op = req[0], st;
    if (op == 8) {
      st = r_end(&r) ? 0 : -EINVAL;
      if (!st && mounted) { if (writable) { dirty = 0; st = save(); } vol_clear(); }
    } else if (md == SERVE || md == CHECK) {
      st = (op == 1 || op == 107) ? unlock(&r, op, md == CHECK) : op == 103 ? probe(&r) : op == 16 && md == CHECK ? check_vol(&r) : vol_op(op, &r);
    } else if (md == CREATE && (op == 100 || op == 106)) {
      st = done ? -EBUSY : do_create(&r, op, argv[2], argv[3]); done |= !st;
    } else if ((md == CONVERT && (op == 102 || op == 109)) || (md == IMPORT && op == 110)) {
      size_t a, ax = 0, t = 0, b, bx = 0; const uint8_t *pa, *pax = NULL, *pb, *pbx = NULL;
      pa = r_bytes(&r, &a);
      if (op == 109) pax = r_bytes(&r, &ax);
      if (op != 110) r_bytes(&r, &t);
      pb = r_bytes(&r, &b);
      if (op == 109) pbx = r_bytes(&r, &bx);
      if (!r_end(&r) || memchr(pa, 0, a) || memchr(pb, 0, b)) st = -EINVAL;
      else if (t) st = -ENOTSUP;
      else if (openerr) st = openerr;
      else if (done) st = -EBUSY;
      else st = rekey(sfd, dfd, pa, a, pax, ax, pb, b, pbx, bx, md == IMPORT ? -EPROTONOSUPPORT : -EINVAL);
      done |= !st;
      if (!st) { explicit_bzero(req, len); continue; }   /* stream already ended with kind 0 */
    } else st = -ENOTSUP;
    explicit_bzero(req, len);
    if (st < 0) reply_begin();
    reply_send(st < 0 ? st : 0);
  }
}
