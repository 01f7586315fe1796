/* Plain stand-in for the native map renderer's C library (mln_*), not the renderer itself,
 * written from the calls the Kotlin bindings make.
 *
 * Geo math and the standalone map projection: spherical web mercator on 512-pixel tiles, the
 * world being 512 * 2^zoom logical pixels wide. Pitch does not tilt the projection. */
#include "camera.h"

#include <math.h>
#include <stdlib.h>

#define TILE_SIZE 512.0
#define EARTH_RADIUS 6378137.0
#define MAX_LATITUDE 85.051128779806604
#define RADIANS (M_PI / 180)


static double clamp(double value, double low, double high)
{
    return fmax(low, fmin(high, value));
}

static double world_size(double zoom) { return TILE_SIZE * exp(zoom * M_LN2); }

/* Mercator y of a latitude in radians: ln(tan(pi/4 + phi/2)), which is
 * ln((1 + sin phi) / (1 - sin phi)) / 2. */
static double mercator(double latitude)
{
    double s = sin(latitude);
    return log((1 + s) / (1 - s)) / 2;
}

/* Its inverse: 2 atan(e^y) - pi/2, in degrees. */
static double latitude_of(double y) { return (2 * atan(exp(y)) - M_PI / 2) / RADIANS; }

static void project(mln_lat_lng coordinate, double zoom, double *x, double *y)
{
    double latitude = clamp(coordinate.latitude, -MAX_LATITUDE, MAX_LATITUDE) * RADIANS;
    *x = (coordinate.longitude + 180) / 360 * world_size(zoom);
    *y = (0.5 - mercator(latitude) / (2 * M_PI)) * world_size(zoom);
}

static mln_lat_lng unproject(double x, double y, double zoom)
{
    return (mln_lat_lng){ latitude_of(M_PI * (1 - 2 * y / world_size(zoom))),
                          x / world_size(zoom) * 360 - 180 };
}

/* Where the camera's center shows: the middle of the area inside the padding. */
static mln_screen_point origin(const stub_camera *camera, mln_logical_extent extent)
{
    return (mln_screen_point){
        camera->padding_left + (extent.width - camera->padding_left - camera->padding_right) / 2,
        camera->padding_top + (extent.height - camera->padding_top - camera->padding_bottom) / 2,
    };
}

void stub_camera_to_abi(const stub_camera *c, stub_abi_camera *out)
{
    stub_edge_insets padding = { c->padding_top, c->padding_left, c->padding_bottom,
                                 c->padding_right };
    *out = (stub_abi_camera){ c->center, c->center_altitude, padding, c->zoom, c->bearing,
                              c->pitch, c->roll, c->fov };
}

void stub_camera_from_abi(const stub_abi_camera *in, stub_camera *c)
{
    *c = (stub_camera){ .center = in->center, .zoom = in->zoom, .bearing = in->bearing,
                        .pitch = in->pitch, .roll = in->roll, .fov = in->field_of_view,
                        .center_altitude = in->center_altitude,
                        .padding_top = in->padding.top, .padding_left = in->padding.left,
                        .padding_bottom = in->padding.bottom, .padding_right = in->padding.right };
}

mln_screen_point stub_pixel_for(const stub_camera *camera, mln_logical_extent extent,
                                mln_lat_lng coordinate)
{
    double x, y, cx, cy, angle = -camera->bearing * RADIANS;
    double cosine = cos(angle), sine = sin(angle);
    project(coordinate, camera->zoom, &x, &y);
    project(camera->center, camera->zoom, &cx, &cy);
    mln_screen_point o = origin(camera, extent);
    return (mln_screen_point){ o.x + (x - cx) * cosine - (y - cy) * sine,
                               o.y + (x - cx) * sine + (y - cy) * cosine };
}

mln_lat_lng stub_lat_lng_for(const stub_camera *camera, mln_logical_extent extent,
                             mln_screen_point point, bool wrap)
{
    double cx, cy, angle = camera->bearing * RADIANS;
    double cosine = cos(angle), sine = sin(angle);
    project(camera->center, camera->zoom, &cx, &cy);
    mln_screen_point o = origin(camera, extent);
    double dx = point.x - o.x, dy = point.y - o.y;
    mln_lat_lng coordinate = unproject(cx + dx * cosine - dy * sine, cy + dx * sine + dy * cosine,
                                       camera->zoom);
    if (wrap) {
        double turns = (coordinate.longitude + 180) / 360, whole = (double)(int64_t)turns;
        coordinate.longitude -= 360 * (whole > turns ? whole - 1 : whole);
    }
    return coordinate;
}

void stub_camera_keep(stub_camera *camera, mln_logical_extent extent, mln_lat_lng coordinate,
                      mln_screen_point point)
{
    mln_screen_point now = stub_pixel_for(camera, extent, coordinate), o = origin(camera, extent);
    camera->center = stub_lat_lng_for(
        camera, extent, (mln_screen_point){ o.x + now.x - point.x, o.y + now.y - point.y }, false);
}

#define HAS(o, bit, field) (((o)->fields & (bit)) && STUB_HAS(o, stub_camera_options, field))

void stub_camera_apply(stub_camera *c, mln_logical_extent extent, const stub_camera_options *o)
{
    if (!STUB_HAS(o, stub_camera_options, fields))
        return;
    bool anchored = HAS(o, CAMERA_ANCHOR, anchor) && !HAS(o, CAMERA_CENTER, center);
    mln_lat_lng fixed = anchored ? stub_lat_lng_for(c, extent, o->anchor, false) : c->center;
    if (HAS(o, CAMERA_CENTER, center))
        c->center = o->center;
    if (HAS(o, CAMERA_ALTITUDE, center_altitude))
        c->center_altitude = o->center_altitude;
    if (HAS(o, CAMERA_PADDING, padding)) {
        c->padding_top = o->padding.top;
        c->padding_left = o->padding.left;
        c->padding_bottom = o->padding.bottom;
        c->padding_right = o->padding.right;
    }
    if (HAS(o, CAMERA_ZOOM, zoom))
        c->zoom = o->zoom;
    if (HAS(o, CAMERA_BEARING, bearing))
        c->bearing = o->bearing;
    if (HAS(o, CAMERA_PITCH, pitch))
        c->pitch = o->pitch;
    if (HAS(o, CAMERA_ROLL, roll))
        c->roll = o->roll;
    if (HAS(o, CAMERA_FOV, field_of_view))
        c->fov = o->field_of_view;
    if (anchored)
        stub_camera_keep(c, extent, fixed, o->anchor);
}

mln_lat_lng_bounds stub_visible_bounds(const stub_camera *camera, mln_logical_extent extent)
{
    mln_lat_lng_bounds bounds = { { 90, INFINITY }, { -90, -INFINITY } };
    for (int corner = 0; corner < 4; corner++) {
        mln_lat_lng c = stub_lat_lng_for(camera, extent,
                                         (mln_screen_point){ corner & 1 ? extent.width : 0,
                                                             corner & 2 ? extent.height : 0 },
                                         false);
        bounds.southwest.latitude = fmin(bounds.southwest.latitude, c.latitude);
        bounds.southwest.longitude = fmin(bounds.southwest.longitude, c.longitude);
        bounds.northeast.latitude = fmax(bounds.northeast.latitude, c.latitude);
        bounds.northeast.longitude = fmax(bounds.northeast.longitude, c.longitude);
    }
    return bounds;
}

/* ---- process-wide geo math ---- */

int32_t mln_projected_meters_for_lat_lng(mln_lat_lng coordinate, mln_projected_meters *out_meters,
                                         mln_diagnostic *diagnostic)
{
    if (!out_meters)
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT, "out_meters is NULL");
    double latitude = clamp(coordinate.latitude, -MAX_LATITUDE, MAX_LATITUDE) * RADIANS;
    *out_meters = (mln_projected_meters){ EARTH_RADIUS * mercator(latitude),
                                          EARTH_RADIUS * coordinate.longitude * RADIANS };
    return MLN_STATUS_OK;
}

int32_t mln_lat_lng_for_projected_meters(mln_projected_meters meters, mln_lat_lng *out_coordinate,
                                         mln_diagnostic *diagnostic)
{
    if (!out_coordinate)
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT, "out_coordinate is NULL");
    *out_coordinate = (mln_lat_lng){ latitude_of(meters.northing / EARTH_RADIUS),
                                     meters.easting / EARTH_RADIUS / RADIANS };
    return MLN_STATUS_OK;
}

/* The camera that shows tile z/x/y filling the smaller side of size. */
int32_t mln_camera_for_tile(mln_canonical_tile_id tile, mln_logical_size size,
                            void *out_camera_options, mln_diagnostic *diagnostic)
{
    stub_camera_options *out = out_camera_options;
    if (!out || out->size < sizeof *out)
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT,
                         "out camera options are NULL or shorter than %zu bytes", sizeof *out);
    if (tile.z > 30 || tile.x >= 1u << tile.z || tile.y >= 1u << tile.z)
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT,
                         "tile %u/%u/%u does not exist", tile.z, tile.x, tile.y);
    if (!size.width || !size.height)
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT, "size %ux%u is empty",
                         size.width, size.height);
    out->fields = CAMERA_CENTER | CAMERA_ZOOM | CAMERA_BEARING | CAMERA_PITCH;
    out->center = unproject((tile.x + 0.5) * TILE_SIZE, (tile.y + 0.5) * TILE_SIZE, tile.z);
    out->zoom = tile.z + log2(fmin(size.width, size.height) / TILE_SIZE);
    out->bearing = out->pitch = 0;
    return MLN_STATUS_OK;
}

int32_t mln_logical_extent_physical_size(mln_logical_extent extent, uint32_t *out_width,
                                         uint32_t *out_height, mln_diagnostic *diagnostic)
{
    if (!out_width || !out_height)
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT, "an out slot is NULL");
    double width = extent.width * extent.scale_factor + 0.5; /* rounded half up */
    double height = extent.height * extent.scale_factor + 0.5;
    if (!(extent.scale_factor > 0) || width > UINT32_MAX || height > UINT32_MAX)
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT,
                         "scale factor %g does not give a physical size for %ux%u",
                         extent.scale_factor, extent.width, extent.height);
    *out_width = (uint32_t)width;
    *out_height = (uint32_t)height;
    return MLN_STATUS_OK;
}

/* ---- standalone projection: a camera and an extent, not tied to a map ---- */

typedef struct { stub_camera camera; mln_logical_extent extent; } stub_projection;

/* The head of mln_map_view (192 bytes): size, camera, extent; projection mode and viewport
 * follow and do not change the stand-in's math. */
typedef struct { uint32_t size; stub_abi_camera camera; mln_logical_extent extent; } map_view_head;
/* mln_map_projection_camera_result (104 bytes). */
typedef struct { uint32_t size; stub_abi_camera camera; } projection_camera_result;

/* Takes the lock; it stays held when a projection is returned, for the caller to release. */
static stub_projection *projection_get(mln_map_projection *handle, mln_diagnostic *diagnostic)
{
    stub_lock();
    stub_projection *p = stub_handle_get(STUB_MAP_PROJECTION, handle, diagnostic);
    if (!p)
        stub_unlock();
    return p;
}

int32_t mln_map_projection_create(const void *map_view, mln_map_projection **out_projection,
                                  mln_diagnostic *diagnostic)
{
    const map_view_head *view = map_view;
    if (!view || !STUB_HAS(view, map_view_head, extent) || !out_projection)
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT,
                         "map view is NULL or shorter than its extent, or out_projection is NULL");
    stub_projection *p = malloc(sizeof *p);
    stub_camera_from_abi(&view->camera, &p->camera);
    p->extent = view->extent;
    stub_lock();
    *out_projection = stub_handle_add(STUB_MAP_PROJECTION, p);
    stub_unlock();
    return MLN_STATUS_OK;
}

void mln_map_projection_release(mln_map_projection *handle)
{
    stub_lock();
    stub_projection *p = stub_handle_get(STUB_MAP_PROJECTION, handle, NULL);
    if (p)
        stub_handle_remove(handle);
    stub_unlock();
    free(p);
}

int32_t mln_map_projection_set_camera(mln_map_projection *handle, const void *camera_options,
                                      mln_diagnostic *diagnostic)
{
    if (!camera_options)
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT, "camera options are NULL");
    stub_projection *p = projection_get(handle, diagnostic);
    if (!p)
        return MLN_STATUS_INVALID_ARGUMENT;
    stub_camera_apply(&p->camera, p->extent, camera_options);
    stub_unlock();
    return MLN_STATUS_OK;
}

int32_t mln_map_projection_get_camera(mln_map_projection *handle, void *out_result,
                                      mln_diagnostic *diagnostic)
{
    projection_camera_result *out = out_result;
    if (!out || !STUB_HAS(out, projection_camera_result, camera))
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT,
                         "out result is NULL or shorter than %zu bytes", sizeof *out);
    stub_projection *p = projection_get(handle, diagnostic);
    if (!p)
        return MLN_STATUS_INVALID_ARGUMENT;
    stub_camera_to_abi(&p->camera, &out->camera);
    stub_unlock();
    return MLN_STATUS_OK;
}

/* Converts count points one way or the other; in and out hold count 16-byte elements. */
static int32_t convert(mln_map_projection *handle, const void *in, size_t count, void *out,
                       bool to_pixels, bool wrap, mln_diagnostic *diagnostic)
{
    if (count && (!in || !out))
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT, "input or output is NULL");
    stub_projection *p = projection_get(handle, diagnostic);
    if (!p)
        return MLN_STATUS_INVALID_ARGUMENT;
    for (size_t i = 0; i < count; i++)
        if (to_pixels)
            ((mln_screen_point *)out)[i] =
                stub_pixel_for(&p->camera, p->extent, ((const mln_lat_lng *)in)[i]);
        else
            ((mln_lat_lng *)out)[i] =
                stub_lat_lng_for(&p->camera, p->extent, ((const mln_screen_point *)in)[i], wrap);
    stub_unlock();
    return MLN_STATUS_OK;
}

int32_t mln_map_projection_pixel_for_lat_lng(mln_map_projection *projection,
                                             mln_lat_lng coordinate, mln_screen_point *out_point,
                                             mln_diagnostic *diagnostic)
{ return convert(projection, &coordinate, 1, out_point, true, false, diagnostic); }

int32_t mln_map_projection_pixels_for_lat_lngs(mln_map_projection *projection,
                                               const mln_lat_lng *coordinates, size_t count,
                                               mln_screen_point *out_points,
                                               mln_diagnostic *diagnostic)
{ return convert(projection, coordinates, count, out_points, true, false, diagnostic); }

int32_t mln_map_projection_lat_lng_for_pixel(mln_map_projection *projection,
                                             mln_screen_point point, mln_lat_lng *out_coordinate,
                                             mln_diagnostic *diagnostic)
{ return convert(projection, &point, 1, out_coordinate, false, true, diagnostic); }

int32_t mln_map_projection_lat_lng_for_pixel_unwrapped(mln_map_projection *projection,
                                                       mln_screen_point point,
                                                       mln_lat_lng *out_coordinate,
                                                       mln_diagnostic *diagnostic)
{ return convert(projection, &point, 1, out_coordinate, false, false, diagnostic); }

int32_t mln_map_projection_lat_lngs_for_pixels(mln_map_projection *projection,
                                               const mln_screen_point *points, size_t count,
                                               mln_lat_lng *out_coordinates,
                                               mln_diagnostic *diagnostic)
{ return convert(projection, points, count, out_coordinates, false, true, diagnostic); }

int32_t mln_map_projection_lat_lngs_for_pixels_unwrapped(mln_map_projection *projection,
                                                         const mln_screen_point *points,
                                                         size_t count,
                                                         mln_lat_lng *out_coordinates,
                                                         mln_diagnostic *diagnostic)
{ return convert(projection, points, count, out_coordinates, false, false, diagnostic); }

int32_t mln_map_projection_meters_per_pixel_at_latitude(mln_map_projection *handle,
                                                        double latitude, double *out_meters,
                                                        mln_diagnostic *diagnostic)
{
    if (!out_meters)
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT, "out_meters is NULL");
    stub_projection *p = projection_get(handle, diagnostic);
    if (!p)
        return MLN_STATUS_INVALID_ARGUMENT;
    *out_meters = cos(clamp(latitude, -MAX_LATITUDE, MAX_LATITUDE) * RADIANS) * 2 * M_PI *
                  EARTH_RADIUS / world_size(p->camera.zoom);
    stub_unlock();
    return MLN_STATUS_OK;
}
