/*
 * Stand-in for libfetl_basefeed_jni.so, the transform engine behind
 * com.yahoo.ccdi.fetl.base.mapreduce.jni.BasefeedjniJNI that turns a DH log file into ETL records.
 * This plain transform reads input_data.bin in the working directory, where the mapper downloads
 * the DH file, as text with one event a line in ABSGenerator's layout (bcookie \b timestamp \b
 * simple fields \b map fields \b list-map fields, with ABSGenerator's delimiters), or, when it is
 * an Avro container file with the null codec, as the string records of that file, each such a
 * line. Each event becomes an ETLKey and an ETLValue (its three tags 0) in the bytes that
 * org.apache.hadoop.record.BinaryRecordOutput writes, under a partition named after the DH file.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <errno.h>

#define FIELD_DELIMITER '\b'
#define MAP_KVP_DELIMITER '\007'
#define MAP_KEY_VALUE_DELIMITER '\006'
#define AWACS_MAP_KVP_DELIMITER '\004'
#define AWACS_MAP_KEY_VALUE_DELIMITER '\003'
#define AWACS_LISTMAP_MAP_KVP_DELIMITER '\002'

struct piece { const char *p; size_t n; };
struct pair { struct piece key, value; size_t order; };
struct out { unsigned char *p; size_t n, cap; };
struct setting { char *key, *value; struct setting *next; };

static jlong context_ptr, basemapper_ptr, configmap_ptr;
static struct setting *settings;            /* the job's settings */
static long events_read, events_processed, events_skipped, error_files;
static char partition[256];                 /* named after the DH file */
static char *data;                          /* the whole of input_data.bin */
static struct piece *events;                /* its event lines */
static size_t event_count, event_next;
static struct piece fields[5];              /* the current event's fields */
static size_t field_count;
static struct out key_out, value_out;

/* Splits s at delim as Java's String.split does: text without delim is one piece, and trailing
   empty pieces are dropped. The caller frees the returned array. */
static struct piece *split(struct piece s, char delim, size_t *count)
{
    struct piece *pieces = malloc((s.n + 1) * sizeof *pieces);
    size_t n = 0, start = 0, i;
    for (i = 0; i <= s.n; i++) {
        if (i == s.n || s.p[i] == delim) {
            pieces[n].p = s.p + start;
            pieces[n++].n = i - start;
            start = i + 1;
        }
    }
    if (n > 1)
        while (n > 0 && pieces[n - 1].n == 0)
            n--;
    *count = n;
    return pieces;
}

static int compare_keys(struct piece x, struct piece y)
{
    int r = memcmp(x.p, y.p, x.n < y.n ? x.n : y.n);
    return r != 0 ? r : (x.n > y.n) - (x.n < y.n);
}

static int compare_pairs(const void *a, const void *b)
{
    const struct pair *x = a, *y = b;
    int r = compare_keys(x->key, y->key);
    return r != 0 ? r : (x->order > y->order) - (x->order < y->order);
}

/* The name/value pairs of s as a Java TreeMap holds them: pieces that are not exactly a name and
   a value are left out, names are sorted, and a later value replaces an earlier one. */
static struct pair *parse_map(struct piece s, char pair_delim, char kv_delim, size_t *count)
{
    size_t n_pieces, n_kv, n = 0, i;
    struct piece *pieces = split(s, pair_delim, &n_pieces);
    struct pair *pairs = malloc((n_pieces + 1) * sizeof *pairs);
    for (i = 0; i < n_pieces; i++) {
        struct piece *kv = split(pieces[i], kv_delim, &n_kv);
        if (n_kv == 2) {
            pairs[n].key = kv[0];
            pairs[n].value = kv[1];
            pairs[n].order = i;
            n++;
        }
        free(kv);
    }
    free(pieces);
    qsort(pairs, n, sizeof *pairs, compare_pairs);
    *count = 0;
    for (i = 0; i < n; i++) {
        if (i + 1 < n && compare_keys(pairs[i].key, pairs[i + 1].key) == 0)
            continue;
        pairs[(*count)++] = pairs[i];
    }
    return pairs;
}

/* Whether s is a number as Long.parseLong reads it. */
static int numeric(struct piece s)
{
    char text[32];
    size_t i = s.n > 0 && (s.p[0] == '-' || s.p[0] == '+') ? 1 : 0, j;
    if (s.n <= i || s.n >= sizeof text)
        return 0;
    for (j = i; j < s.n; j++)
        if (s.p[j] < '0' || s.p[j] > '9')
            return 0;
    memcpy(text, s.p, s.n);
    text[s.n] = 0;
    errno = 0;
    strtoll(text, NULL, 10);
    return errno == 0;
}

static void put(struct out *o, const void *p, size_t n)
{
    if (o->n + n > o->cap) {
        o->cap = (o->n + n) * 2 + 64;
        o->p = realloc(o->p, o->cap);
    }
    memcpy(o->p + o->n, p, n);
    o->n += n;
}

/* Hadoop's variable-length long, as org.apache.hadoop.record.Utils.writeVLong writes it. */
static void put_vlong(struct out *o, long long i)
{
    unsigned char b[9];
    int len = -112, n, idx;
    if (i >= -112 && i <= 127) {
        b[0] = (unsigned char) i;
        put(o, b, 1);
        return;
    }
    if (i < 0) {
        i ^= -1LL;
        len = -120;
    }
    for (long long tmp = i; tmp != 0; tmp >>= 8)
        len--;
    b[0] = (unsigned char) len;
    n = (len < -120) ? -(len + 120) : -(len + 112);
    for (idx = n; idx != 0; idx--)
        b[n - idx + 1] = (unsigned char) (i >> ((idx - 1) * 8));
    put(o, b, n + 1);
}

/* A buffer or a ustring: its byte length, then its bytes. */
static void put_bytes(struct out *o, struct piece s)
{
    put_vlong(o, (long long) s.n);
    put(o, s.p, s.n);
}

/* A map<ustring,buffer>: its size, then each name and value. */
static void put_map(struct out *o, struct piece s, char pair_delim, char kv_delim)
{
    size_t n, i;
    struct pair *pairs = parse_map(s, pair_delim, kv_delim, &n);
    put_vlong(o, (long long) n);
    for (i = 0; i < n; i++) {
        put_bytes(o, pairs[i].key);
        put_bytes(o, pairs[i].value);
    }
    free(pairs);
}

static struct piece field(size_t i)
{
    struct piece none = {"", 0};
    return i < field_count ? fields[i] : none;
}

static void serialize_event(void)
{
    size_t n, m, i, j;
    struct pair *pairs;
    char timestamp[32];

    key_out.n = 0;
    put_bytes(&key_out, fields[0]);
    memcpy(timestamp, fields[1].p, fields[1].n);
    timestamp[fields[1].n] = 0;
    put_vlong(&key_out, strtoll(timestamp, NULL, 10));

    value_out.n = 0;
    put_vlong(&value_out, 0);                    /* filterTag */
    put_vlong(&value_out, 0);                    /* dhrTag */
    put_vlong(&value_out, 0);                    /* transformErrorTag */
    put_map(&value_out, field(2), MAP_KVP_DELIMITER, MAP_KEY_VALUE_DELIMITER);

    pairs = parse_map(field(3), MAP_KVP_DELIMITER, MAP_KEY_VALUE_DELIMITER, &n);
    put_vlong(&value_out, (long long) n);
    for (i = 0; i < n; i++) {
        put_bytes(&value_out, pairs[i].key);
        put_map(&value_out, pairs[i].value, AWACS_MAP_KVP_DELIMITER, AWACS_MAP_KEY_VALUE_DELIMITER);
    }
    free(pairs);

    pairs = parse_map(field(4), MAP_KVP_DELIMITER, MAP_KEY_VALUE_DELIMITER, &n);
    put_vlong(&value_out, (long long) n);
    for (i = 0; i < n; i++) {
        struct piece *maps = split(pairs[i].value, AWACS_LISTMAP_MAP_KVP_DELIMITER, &m);
        put_bytes(&value_out, pairs[i].key);
        put_vlong(&value_out, (long long) m);
        for (j = 0; j < m; j++)
            put_map(&value_out, maps[j], AWACS_MAP_KVP_DELIMITER, AWACS_MAP_KEY_VALUE_DELIMITER);
        free(maps);
    }
    free(pairs);
}

/* An Avro long: a zig-zag varint. */
static int read_long(const unsigned char **p, const unsigned char *end, long long *value)
{
    unsigned long long n = 0;
    int shift = 0;
    while (*p < end && shift < 64) {
        unsigned char b = *(*p)++;
        n |= (unsigned long long) (b & 0x7f) << shift;
        shift += 7;
        if (!(b & 0x80)) {
            *value = (long long) (n >> 1) ^ -(long long) (n & 1);
            return 1;
        }
    }
    return 0;
}

static void add_event(const char *p, size_t n)
{
    events = realloc(events, (event_count + 1) * sizeof *events);
    events[event_count].p = p;
    events[event_count++].n = n;
}

/* The string records of an Avro container file, as events; 0 for another codec or a bad file. */
static int read_avro(size_t len)
{
    const unsigned char *p = (const unsigned char *) data + 4, *end = (const unsigned char *) data + len;
    long long count, size, n;
    int null_codec = 1;

    while (read_long(&p, end, &count) && count != 0) {
        if (count < 0) {
            count = -count;
            if (!read_long(&p, end, &size))
                return 0;
        }
        while (count-- > 0) {
            long long key_len, value_len;
            const unsigned char *key;
            if (!read_long(&p, end, &key_len) || key_len < 0 || key_len > end - p)
                return 0;
            key = p;
            p += key_len;
            if (!read_long(&p, end, &value_len) || value_len < 0 || value_len > end - p)
                return 0;
            if (key_len == 10 && memcmp(key, "avro.codec", 10) == 0)
                null_codec = value_len == 4 && memcmp(p, "null", 4) == 0;
            p += value_len;
        }
    }
    if (!null_codec || end - p < 16)
        return 0;
    p += 16;                                     /* the sync marker */
    while (p < end) {
        const unsigned char *block_end;
        if (!read_long(&p, end, &count) || !read_long(&p, end, &size) || size < 0 || size > end - p)
            return 0;
        block_end = p + size;
        while (count-- > 0) {
            if (!read_long(&p, block_end, &n) || n < 0 || n > block_end - p)
                return 0;
            add_event((const char *) p, (size_t) n);
            p += n;
        }
        p = block_end + 16;                      /* the block's sync marker */
    }
    return 1;
}

static void free_file(void)
{
    free(data);
    free(events);
    data = NULL;
    events = NULL;
    event_count = event_next = 0;
}

JNIEXPORT void JNICALL Java_com_yahoo_ccdi_fetl_base_mapreduce_jni_BasefeedjniJNI_context_1set(
    JNIEnv *env, jclass cls, jlong value)
{
    context_ptr = value;
}

JNIEXPORT jlong JNICALL Java_com_yahoo_ccdi_fetl_base_mapreduce_jni_BasefeedjniJNI_context_1get(
    JNIEnv *env, jclass cls)
{
    return context_ptr;
}

JNIEXPORT void JNICALL Java_com_yahoo_ccdi_fetl_base_mapreduce_jni_BasefeedjniJNI_basemapper_1set(
    JNIEnv *env, jclass cls, jlong value)
{
    basemapper_ptr = value;
}

JNIEXPORT jlong JNICALL Java_com_yahoo_ccdi_fetl_base_mapreduce_jni_BasefeedjniJNI_basemapper_1get(
    JNIEnv *env, jclass cls)
{
    return basemapper_ptr;
}

JNIEXPORT void JNICALL Java_com_yahoo_ccdi_fetl_base_mapreduce_jni_BasefeedjniJNI_configMap_1set(
    JNIEnv *env, jclass cls, jlong value)
{
    configmap_ptr = value;
}

JNIEXPORT jlong JNICALL Java_com_yahoo_ccdi_fetl_base_mapreduce_jni_BasefeedjniJNI_configMap_1get(
    JNIEnv *env, jclass cls)
{
    return configmap_ptr;
}

JNIEXPORT void JNICALL Java_com_yahoo_ccdi_fetl_base_mapreduce_jni_BasefeedjniJNI_setConfigMap(
    JNIEnv *env, jclass cls, jstring key, jstring value)
{
    const char *k = (*env)->GetStringUTFChars(env, key, NULL);
    const char *v = (*env)->GetStringUTFChars(env, value, NULL);
    struct setting *s;
    for (s = settings; s != NULL && strcmp(s->key, k) != 0; s = s->next)
        ;
    if (s == NULL) {
        s = malloc(sizeof *s);
        s->key = strdup(k);
        s->value = NULL;
        s->next = settings;
        settings = s;
    }
    free(s->value);
    s->value = strdup(v);
    (*env)->ReleaseStringUTFChars(env, key, k);
    (*env)->ReleaseStringUTFChars(env, value, v);
}

JNIEXPORT void JNICALL Java_com_yahoo_ccdi_fetl_base_mapreduce_jni_BasefeedjniJNI_initContext(
    JNIEnv *env, jclass cls)
{
    events_read = events_processed = events_skipped = error_files = 0;
    free_file();
}

/* The partition is the DH file's name without its folders and extension. */
JNIEXPORT void JNICALL Java_com_yahoo_ccdi_fetl_base_mapreduce_jni_BasefeedjniJNI_initMapper(
    JNIEnv *env, jclass cls, jstring name)
{
    const char *n = (*env)->GetStringUTFChars(env, name, NULL);
    const char *base = strrchr(n, '/') ? strrchr(n, '/') + 1 : n;
    const char *dot = strrchr(base, '.');
    size_t len = dot != NULL && dot != base ? (size_t) (dot - base) : strlen(base), i;
    if (len >= sizeof partition)
        len = sizeof partition - 1;
    for (i = 0; i < len; i++) {
        char c = base[i];
        int plain = (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
            || c == '-' || c == '_';
        partition[i] = plain ? c : '_';
    }
    partition[len] = 0;
    (*env)->ReleaseStringUTFChars(env, name, n);
}

JNIEXPORT jboolean JNICALL Java_com_yahoo_ccdi_fetl_base_mapreduce_jni_BasefeedjniJNI_readFile(
    JNIEnv *env, jclass cls, jint file_size)
{
    FILE *f = fopen("input_data.bin", "rb");
    size_t len = 0, got, start, i;

    free_file();
    if (f == NULL)
        return JNI_FALSE;
    data = malloc(1 << 16);
    while ((got = fread(data + len, 1, 1 << 16, f)) > 0) {
        len += got;
        data = realloc(data, len + (1 << 16));
    }
    fclose(f);
    if (len >= 4 && memcmp(data, "Obj\001", 4) == 0) {
        if (!read_avro(len)) {
            free_file();
            return JNI_FALSE;
        }
        return JNI_TRUE;
    }
    for (start = 0, i = 0; i < len; i++) {
        if (data[i] == '\n') {
            add_event(data + start, i > start && data[i - 1] == '\r' ? i - start - 1 : i - start);
            start = i + 1;
        }
    }
    if (start < len)
        add_event(data + start, len - start);
    return JNI_TRUE;
}

JNIEXPORT void JNICALL Java_com_yahoo_ccdi_fetl_base_mapreduce_jni_BasefeedjniJNI_initEventRecord(
    JNIEnv *env, jclass cls)
{
    event_next = 0;
}

JNIEXPORT void JNICALL Java_com_yahoo_ccdi_fetl_base_mapreduce_jni_BasefeedjniJNI_updateCounterCleanUp(
    JNIEnv *env, jclass cls)
{
    free_file();
}

JNIEXPORT void JNICALL Java_com_yahoo_ccdi_fetl_base_mapreduce_jni_BasefeedjniJNI_updateErrorFileCounter(
    JNIEnv *env, jclass cls)
{
    error_files++;
}

/* The counts since initContext, as GROUP.NAME=value pairs joined by ';'. */
JNIEXPORT jstring JNICALL Java_com_yahoo_ccdi_fetl_base_mapreduce_jni_BasefeedjniJNI_printSummaryCounterCleanUp(
    JNIEnv *env, jclass cls)
{
    char summary[256];
    snprintf(summary, sizeof summary,
        "BASEFEED.EVENTS_READ=%ld;BASEFEED.EVENTS_PROCESSED=%ld;BASEFEED.EVENTS_SKIPPED=%ld;"
        "BASEFEED.ERROR_FILES=%ld", events_read, events_processed, events_skipped, error_files);
    return (*env)->NewStringUTF(env, summary);
}

/* Moves to the next event; flag[0] tells whether it has a bcookie and a numeric timestamp. */
JNIEXPORT jboolean JNICALL Java_com_yahoo_ccdi_fetl_base_mapreduce_jni_BasefeedjniJNI_readEventReord(
    JNIEnv *env, jclass cls, jbooleanArray flag)
{
    struct piece *pieces;
    jboolean ok;

    if (event_next >= event_count)
        return JNI_FALSE;
    events_read++;
    pieces = split(events[event_next++], FIELD_DELIMITER, &field_count);
    if (field_count > 5)
        field_count = 5;
    memcpy(fields, pieces, field_count * sizeof *pieces);
    free(pieces);
    ok = field_count >= 2 && fields[0].n > 0 && numeric(fields[1]);
    if (!ok)
        events_skipped++;
    (*env)->SetBooleanArrayRegion(env, flag, 0, 1, &ok);
    return JNI_TRUE;
}

/* Writes the event's ETLKey and ETLValue into the caller's buffers. When either is too small it
   sets was_over_size and reports the sizes needed, and the caller grows its buffers and calls
   again. Returns the partition. */
JNIEXPORT jstring JNICALL Java_com_yahoo_ccdi_fetl_base_mapreduce_jni_BasefeedjniJNI_processRecord(
    JNIEnv *env, jclass cls, jbyteArray key_data, jintArray key_len, jintArray key_buf_len,
    jbyteArray value_data, jintArray value_len, jintArray value_buf_len, jbooleanArray was_over_size)
{
    jint key_cap, value_cap, key_n, value_n;
    jboolean over;

    serialize_event();
    key_n = (jint) key_out.n;
    value_n = (jint) value_out.n;
    (*env)->GetIntArrayRegion(env, key_buf_len, 0, 1, &key_cap);
    (*env)->GetIntArrayRegion(env, value_buf_len, 0, 1, &value_cap);
    over = key_n > key_cap || value_n > value_cap;
    if (over) {
        (*env)->SetIntArrayRegion(env, key_buf_len, 0, 1, &key_n);
        (*env)->SetIntArrayRegion(env, value_buf_len, 0, 1, &value_n);
    } else {
        (*env)->SetByteArrayRegion(env, key_data, 0, key_n, (const jbyte *) key_out.p);
        (*env)->SetByteArrayRegion(env, value_data, 0, value_n, (const jbyte *) value_out.p);
        (*env)->SetIntArrayRegion(env, key_len, 0, 1, &key_n);
        (*env)->SetIntArrayRegion(env, value_len, 0, 1, &value_n);
        events_processed++;
    }
    (*env)->SetBooleanArrayRegion(env, was_over_size, 0, 1, &over);
    return (*env)->NewStringUTF(env, partition);
}
