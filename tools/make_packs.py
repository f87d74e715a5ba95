#!/usr/bin/env python3
"""Builds the binary assets of each module from the readable sources in data/<w>x<h>/.

Formats: the engine's readers (GLLib Pack_*/Text_*, ASprite.Load, GLLibPlayer.Snd_*) and the game's own readers
(sprite list "/8", ODS "/7", GUI layers "/6", levels "/5", map "/4"). All placeholder art:
one solid shape per frame. Run from the repo root: python3 tools/make_packs.py [480x320|800x480]
(no argument builds both).

Sprite ids are record positions in "/8": the ids the code loads directly (sprites.json "fixed")
keep their numbers; the other positions take, in order, template 27 (GUI sprites 0..45, then one
icon per build-menu building, then "?" icons up to 171) and the building sprites
(template = category + 2, rank = sub id). A template lists its records by pack entry, so its
sprites sit in s03 / s04 in that order; records in sprites.json "gui_records" / "building_records"
are both a fixed id and a template sprite. Packs: s01 tiles, s02 fixed sprites, s03 template 27,
s04 buildings (ISpritesLoad rows 1..4).

S800x480 (build_800): its packs follow DATA.java (PACK_*, *_MAX) and DEF_SPR.java: the sprite list
"/10" has one record per SPR_ID_* (GUI image items: "/s03" entry GUISPRITES_*, template 27; N_*:
"/s02" entry SPRITES_* or "/s01" TILESETS_*; buildings: "/s04".."/s10" entry = index, template
TID_*). ODS "/9", GUI "/8" (60 layers), levels "/7", maps "/6" (96x48 tiles), sounds "/5", fonts
"/2" (6 fonts, 6 char maps) and "/3" "/4" (char maps), math "/1", one text pack per language, and
the IAP_profiles / IAP_texts files PayUMPSMS reads.
"""
import csv, io, json, math, os, re, struct, sys, wave

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, "data", "480x320")
OUT = os.path.join(ROOT, "src", "main", "assets", "480x320")
S800 = os.path.join(ROOT, "src", "main", "java", "com", "solsatra", "android", "GAND", "GloftCITY", "S800x480")


def load(name):
    with open(os.path.join(SRC, name), encoding="utf-8") as f:
        return json.load(f)


# ---------------------------------------------------------------- containers
def pack(entries):
    """u16 N; (N+1) s32 offsets from the end of the table; data."""
    offs, pos = [], 0
    for e in entries:
        offs.append(pos)
        pos += len(e)
    offs.append(pos)
    return struct.pack("<H", len(entries)) + b"".join(struct.pack("<i", o) for o in offs) + b"".join(entries)


def array_entry(kind, values):
    fmt = {0: "b", 1: "h", 2: "i"}[kind]
    return struct.pack("<Bi", kind, len(values)) + struct.pack("<%d%s" % (len(values), fmt), *values)


def write(name, data):
    with open(os.path.join(OUT, name), "wb") as f:
        f.write(data)


def argb(c):
    c = c.lstrip("#")
    v = int(c, 16)
    return v | 0xFF000000 if len(c) == 6 else v


def shade(col, f):
    a = col & 0xFF000000
    r, g, b = [min(255, int(((col >> s) & 255) * f)) for s in (16, 8, 0)]
    return a | r << 16 | g << 8 | b


# ---------------------------------------------------------------- sprites
SHAPES = {"rect": 0, "ellipse": 1, "diamond": 2}


def sprite(frames, palettes=1, n_anims=None, font_height=0, pal_colours=None):
    """frames: list of dicts {x,y,w,h,shape,colour,label,rects}. Palette p > 0 darkens the colour
    (pressed / disabled look) unless pal_colours gives the colours of frame 0 per palette."""
    out = struct.pack("<BH", palettes, len(frames))
    for i, fr in enumerate(frames):
        col = argb(fr["colour"])
        out += struct.pack("<hhHHB", fr.get("x", 0), fr.get("y", 0), fr["w"], fr["h"], SHAPES[fr.get("shape", "rect")])
        for p in range(palettes):
            c = argb(pal_colours[p]) if pal_colours else (col if p == 0 else shade(col, 1.0 - 0.3 * p if p < 3 else 0.5))
            out += struct.pack("<I", c)
        lab = fr.get("label", "").encode("ascii")[:255]
        out += struct.pack("<B", len(lab)) + lab
        rects = fr.get("rects", [[fr.get("x", 0), fr.get("y", 0), fr["w"], fr["h"]]])
        out += struct.pack("<B", len(rects))
        for r in rects:
            out += struct.pack("<hhHH", *r)
    n_anims = n_anims if n_anims is not None else max(64, len(frames))
    out += struct.pack("<H", n_anims)
    for a in range(n_anims):  # anim a shows frame a (mod count), one aframe
        out += struct.pack("<HHBhhB", 1, a % len(frames), 1, 0, 0, 0)
    out += struct.pack("<B", font_height)
    return out


def expand(d):
    """{"24-38": spec} -> {24: spec, ..., 38: spec}"""
    out = {}
    for k, v in d.items():
        a, _, b = k.partition("-")
        for i in range(int(a), int(b or a) + 1):
            out[i] = v
    return out


def frames_from(spec, default_colour, name):
    """spec: {"w","h","colour","n","frames": [[w,h,colour,label,(shape)],...], "anchor": "tl"|"c"|"b"}"""
    res = []
    lst = list(spec.get("frames", []))
    for k, f in spec.get("at", {}).items():  # frames given by index
        while len(lst) <= int(k):
            lst.append([8, 8, spec.get("colour", default_colour), ""])
        lst[int(k)] = f
    n = max(48, spec.get("n", 0), len(lst))  # spare frames: the code paints fixed frame numbers (e.g. 31 of sprite 178)
    for i in range(n):
        f = lst[i] if i < len(lst) else [spec.get("w", 40), spec.get("h", 40), spec.get("colour", default_colour), "%s%d" % (name, i)]
        w, h, col, lab = f[:4]
        shape = f[4] if len(f) > 4 else spec.get("shape", "rect")
        anchor = spec.get("anchor", "tl")
        x, y = {"tl": (0, 0), "c": (-w // 2, -h // 2), "b": (-w // 2, -h)}[anchor]
        if len(f) > 6:
            x, y = f[5], f[6]
        res.append({"x": x, "y": y, "w": w, "h": h, "colour": col, "label": lab, "shape": shape})
    return res


def building_sprite(b, tw=72):
    """Frame f of a building: footprint size s (col 24) box from the left corner of the footprint,
    with some height above it; frames past 0 are growth / state frames of the same box."""
    s = max(1, b["size"])
    h = 30 + 12 * s
    frames = []
    for f in range(48):
        frames.append({"x": 0, "y": -s * tw // 4 - h, "w": s * tw, "h": s * tw // 2 + h,
                       "shape": "diamond" if b["cat"] in (3, 5) else "rect",
                       "colour": b["colour"],
                       "label": b["label"]})
    return sprite(frames, palettes=2)


# ---------------------------------------------------------------- ODS / text
def ods(table_id, rows, ncols):
    out = struct.pack("<hhhh", table_id, 1, ncols, len(rows))
    if rows:
        out += bytes([4] * ncols) + b"H"
        for r in rows:
            r = list(r) + [0] * (ncols - len(r))
            out += struct.pack("<%di" % ncols, *r)
    return out


def read_csv(name):
    with open(os.path.join(SRC, name), encoding="utf-8") as f:
        return [r for r in csv.reader(f) if r and not r[0].startswith("#")]


def text_names():
    """id -> NAME from S800x480 TEXT*.java (id constants) and Localization.java (table.index)."""
    names = {}
    for fn in sorted(os.listdir(S800)):
        if re.match(r"TEXT(\.\d+)?\.java$", fn):
            for n, v in re.findall(r"int\s+([A-Za-z_0-9]+)\s*=\s*(\d+)\s*;", open(os.path.join(S800, fn), encoding="utf-8").read()):
                names.setdefault(int(v), n)
    src = open(os.path.join(S800, "Localization.java"), encoding="utf-8").read()
    tables = {n: int(v) for n, v in re.findall(r"final\s+int\s+([A-Z_]+)\s*=\s*(\d+)\s*;", src.split("interface QUEST_NAME")[0])}
    for m in re.finditer(r"interface\s+([A-Z_]+)\s*\{(.*?)\n\s*\}", src, re.S):
        t = tables.get(m.group(1))
        if t is None:
            continue
        for n, v in re.findall(r"final\s+int\s+([A-Za-z_0-9]+)\s*=\s*(\d+)\s*;", m.group(2)):
            names.setdefault((t << 10) | int(v), n)
    return names


def text_pack(extra_ids, min_sizes):
    names = text_names()
    ids = set(names) | set(extra_ids)
    ntab = max(i >> 10 for i in ids) + 1
    entries = []
    for t in range(ntab):
        count = max([(i & 1023) + 1 for i in ids if i >> 10 == t] + [min_sizes.get(t, 0)])
        e = struct.pack("<H", count)
        for k in range(count):
            s = names.get((t << 10) | k, str((t << 10) | k)).encode("utf-8")
            e += struct.pack("<H", len(s)) + s
        entries.append(e)
    return pack(entries)


# ---------------------------------------------------------------- sounds
def tone(freq, ms, rate=8000):
    n = rate * ms // 1000
    buf = io.BytesIO()
    w = wave.open(buf, "wb")
    w.setnchannels(1)
    w.setsampwidth(1)
    w.setframerate(rate)
    fade = max(1, n // 10)
    w.writeframes(bytes(int(128 + 60 * min(1, i / fade, (n - i) / fade) * math.sin(2 * math.pi * freq * i / rate)) for i in range(n)))
    w.close()
    return buf.getvalue()


# ---------------------------------------------------------------- GUI layers
KEYS = {  # parameter name -> element row index (params start at row index 5)
    27: dict(tpl=5, sub=6, frame=7, anim=8, pal=9, touch=10, state=11, press=12, pframe=13, draw=14, val=15, id=16, lock=17,
             tx=18, ty=19, font=20, tpal=21, ha=22, va=23, text=24),
    24: dict(w=5, h=6, font=7, pal=8, ha=9, va=10, text=11, touch=12, group=13, lock=14),
    23: dict(w=5, h=6, r=7, g=8, b=9, touch=10, lock=12),
    20: dict(w=5, h=6, touch=7, lock=9),
}
KEYS[28] = KEYS[27]
KEYS[26] = dict(w=5, h=6, kind=7, font=8, pal=9, ha=10, va=11, sub=12, lock=13)  # quest text
KEYS[25] = dict(KEYS[24], value=11)
KEYS[22] = KEYS[23]
KEYS[21] = KEYS[23]
ZERO = {27: (6, 9, 10, 11, 12, 14, 15), 24: (8, 9, 10, 12), 23: (10,), 20: (7,)}
ZERO[28] = ZERO[27]
ZERO[26] = (9, 10, 11, 12)
ZERO[25] = ZERO[24]
ZERO[22] = ZERO[21] = ZERO[23]
# Parameter count per type, as the handlers' scratch copies size a row: text rows 15 shorts
# (textrect_temp), image items 18 (imageitem_temp), text images 25 (textimage_temp); every row
# has index 10, which DrawLayer reads of each element.
NPARAMS = {20: 6, 21: 8, 22: 8, 23: 8, 24: 10, 25: 10, 26: 10, 27: 13, 28: 20}


def element(e):
    t, x, y = e[0], e[1], e[2]
    kw = e[3] if len(e) > 3 else {}
    n = NPARAMS[t]
    p = [-1] * n
    for i in ZERO.get(t, ()):
        p[i - 5] = 0
    for k, v in kw.items():
        if k == "rgb":
            v = argb(v)
            for i, s in ((7, 16), (8, 8), (9, 0)):
                p[i - 5] = (v >> s) & 255
            continue
        p[KEYS[t][k] - 5] = v
    return struct.pack("<BhhbB", t, x, y, 0, n) + struct.pack("<%dh" % n, *p)


def gui_pack(gui):
    layers = gui["layers"]
    entries = []
    for lid in range(gui["count"]):
        els = layers.get(str(lid), [])
        if isinstance(els, str):  # same elements as another layer
            els = layers.get(els, [])
        els = list(els)
        need = gui["min_elements"].get(str(lid), 0)
        while len(els) < need:  # positions the code indexes: inert check rects
            els.append([20, 0, 0, {"w": 0, "h": 0}])
        entries.append(b"".join(element(e) for e in els))
    return pack(entries)


# ---------------------------------------------------------------- map / levels
def iso_of(sx, sy, start_x, start_y, q=18):  # StructureManager.getSX2IsoX / getSY2IsoY (q = tile width / 4)
    X = (sx + 1 - start_x) * q
    Y = (sy - start_y) * 2 * q
    return int((X + Y) / (4 * q * q)), int((Y - X) / (4 * q * q))


def make_map(m, sy0=180):
    w, h = m["width"], m["height"]
    tw, th = m.get("tile", [72, 36])
    sx0 = w * tw // 2
    lo, hi = m["open"]
    data = bytearray([m["outside"]] * (w * h))
    for my in range(h):
        for mx in range(w):
            ix, iy = iso_of(mx * tw + tw // 2, my * th + th // 2, sx0, sy0, tw // 4)
            if 0 <= ix < 66 and 0 <= iy < 66:
                data[my * w + mx] = m["open_code"] if lo <= ix < hi and lo <= iy < hi else m["locked"]
    ox, oy = m["origin"]
    data[oy * w + ox] = 1
    header = struct.pack("<bbbb", w, 0, h, 0)  # Game.LoadMap: width = h[0] | h[1] << 16, height = h[2] | h[3] << 16
    return header, bytes(data)


def level_entry(records, m, start_y):
    out = b""
    for r in records:
        kind, x, y = r[0], r[1], r[2]
        if kind != 1:  # iso tile -> its left corner in map pixels (what getSX2SnapSX returns)
            tw, th = m.get("tile", [72, 36])
            x, y = m["width"] * tw // 2 + (x - y) * tw // 2 - tw // 2, start_y + (x + y) * th // 2 + th // 2
        v = r[3] if len(r) > 3 else []
        out += struct.pack("<BBBhhB", kind, 0, 0, x, y, len(v)) + struct.pack("<%dh" % len(v), *v)
    return out


# ---------------------------------------------------------------- shared by the modules
def read_buildings(spr):
    bld = read_csv("buildings.csv")
    head, bld = bld[0], bld[1:]
    buildings = []
    for r in bld:
        d = dict(zip(head, r))
        bid = int(d["id"])
        buildings.append({"id": bid, "cat": bid // 100, "sub": bid % 100, "size": int(d["size"]), "ui": int(d["ui"]),
                          "label": d["label"], "row": d,
                          "colour": spr["building_colours"].get(str(bid), spr["category_colours"][bid // 100])})
    return buildings


def font_sprites(fonts):
    return [sprite([{"x": 0, "y": 0, "w": h // 2, "h": h, "colour": fonts["palettes"][0], "label": ""}],
                   palettes=len(fonts["palettes"]), n_anims=0, font_height=h, pal_colours=fonts["palettes"]) for h in fonts["heights"]]


def ods_pack(buildings, lv):
    """The 14 ODS tables: #0 from buildings.csv, #1.. from odsNN.csv, #10/#11 from world.json."""
    ncol = 40
    rows0 = []
    for b in buildings:
        d = b["row"]
        r = [0] * ncol
        for k, v in d.items():
            if k.isdigit():
                r[int(k)] = int(v)
        r[4], r[24] = b["id"], b["size"]
        r[0], r[1] = 1, b["ui"]
        r[5] = b["id"]  # GUI id: the id the build menu buys and names (gui_building_id)
        for base in (6, 10, 15, 18, 34):  # pay types 1 and 2 share a value
            r[base + 1] = r[base + 2] = r[base + 1] or r[base + 2]
        rows0.append(r)
    tables = {0: (rows0, ncol)}
    for tid in range(1, 14):
        name = "ods%02d.csv" % tid
        if os.path.exists(os.path.join(SRC, name)):
            rows = [[int(c) for c in r] for r in read_csv(name)]
            tables[tid] = (rows, max(len(r) for r in rows))
    # 10, 11: XP to level up, max energy, one row per level 1..99
    tables[10] = ([[i + 1, lv["xp_base"] * (i + 1) + lv["xp_step"] * i * i] for i in range(99)], 2)
    tables[11] = ([[i + 1, lv["energy_base"] + lv["energy_step"] * i] for i in range(99)], 2)
    return pack([ods(t, *tables[t]) if t in tables else ods(t, [], 0) for t in range(14)])


# ---------------------------------------------------------------- S480x320
def main():
    os.makedirs(OUT, exist_ok=True)
    spr = load("sprites.json")
    buildings = read_buildings(spr)

    # ---- sprite packs and the list "/8"
    packs = {}  # pack name -> list of sprite bytes

    def put(pname, data):
        packs.setdefault(pname, []).append(data)
        return len(packs[pname]) - 1

    fspec = expand(spr["fixed"])
    # records the code loads directly that are also a template-27 sprite (record - shift) or a building's sprite
    gui_rec = {sid - shift: sid for k, shift in spr["gui_records"].items() for sid in expand({k: shift})}
    bld_rec = {b: int(sid) for sid, b in spr["building_records"].items()}
    fixed = {}  # record id -> (pack, entry, template)
    for sid, s in sorted(fspec.items()):
        if sid not in gui_rec.values() and sid not in bld_rec.values():
            fixed[sid] = (s["pack"], put(s["pack"], sprite(frames_from(s, "#808080", s.get("name", "S%d." % sid)), palettes=2)), -1)
    gspec = expand(spr["gui"])
    gui = []  # template 27: (pack, entry)
    for i in range(46):
        s = fspec.get(gui_rec.get(i), gspec.get(i, {}))
        gui.append(("s03", put("s03", sprite(frames_from(s, spr["gui_default_colour"], s.get("name", "G%d." % i)), palettes=3))))
    ui = sorted([b for b in buildings if b["ui"]], key=lambda b: (spr["ui_category_order"].index(b["cat"]), b["sub"]))
    for b in ui:  # icon index = order in the build menu + 46
        gui.append(("s03", put("s03", sprite([{"x": 0, "y": 0, "w": 44, "h": 44, "colour": b["colour"], "label": b["label"]}] * 4, palettes=3))))
    while len(gui) < 172:  # icon slots no building uses (some are matching-game cards): distinct "?" icons
        c = "#%02X%02X%02X" % (96 + len(gui) * 37 % 160, 96 + len(gui) * 73 % 160, 96 + len(gui) * 19 % 160)
        gui.append(("s03", put("s03", sprite([{"x": 0, "y": 0, "w": 44, "h": 44, "colour": c, "label": "?%d" % len(gui)}] * 4, palettes=3))))
    for i, sid in gui_rec.items():
        fixed[sid] = gui[i] + (27,)
    gui = [g for i, g in enumerate(gui) if i not in gui_rec]
    bsprites = []  # entries in (category, sub) order, so each template lists its buildings by sub id
    for b in sorted(buildings, key=lambda b: (b["cat"], b["sub"])):
        sid = bld_rec.get(b["id"])
        if sid is None:
            bsprites.append(("s04", put("s04", building_sprite(b)), b["cat"] + 2))
        else:
            fixed[sid] = ("s04", put("s04", sprite(frames_from(fspec[sid], "#808080", fspec[sid]["name"]), palettes=2)), b["cat"] + 2)
    records = {}
    records.update(fixed)
    queue = [(p, e, 27) for p, e in gui] + bsprites
    rid = 0
    for q in queue:
        while rid in records:
            rid += 1
        records[rid] = q
    nrec = max(records) + 1
    assert nrec <= 317, nrec
    blank = ("s02", put("s02", sprite([{"x": 0, "y": 0, "w": 8, "h": 8, "colour": "#FF00FF", "label": ""}])), -1)
    lst = struct.pack("<i", nrec)
    for i in range(nrec):
        p, e, t = records.get(i, blank)
        lst += struct.pack("<ii", 0, e) + struct.pack("<b", len(p)) + p.encode() + struct.pack("<b", len(p)) + p.encode() + struct.pack("<i", t)
    write("8", pack([lst]))
    for pname, ents in packs.items():
        write(pname, pack(ents))

    # ---- fonts "/2", bmf_m, bmf_l
    fs = font_sprites(spr["fonts"])
    cmap = list(range(32, 127))
    write("2", pack(fs + [array_entry(1, cmap) for _ in fs]))
    write("bmf_m", fs[1])
    write("bmf_l", fs[3])

    # ---- sounds "/0" (MIME) and "/3"; "/1" is only opened and closed
    write("0", pack([b"audio/x-wav"]))
    write("1", pack([]))
    snd = load("sounds.json")
    write("3", pack([b"\x00" + tone(f, ms) for f, ms in snd["tones"]]))

    # ---- ODS "/7"
    lv = load("world.json")
    write("7", ods_pack(buildings, lv))

    # ---- map "/4" and levels "/5"
    h0, d0 = make_map(lv["map"])
    write("4", pack([d0, h0, d0, h0]))
    # own city: iso origin y 180; friend cities -36 (StructureManager constructor)
    lvls = [level_entry(lv["levels"].get(str(i), lv["levels"]["friend"]), lv["map"], 180 if i in (0, 19) else -36) for i in range(20)]
    write("5", pack(lvls))

    # ---- GUI "/6"
    g = load("gui.json")
    write("6", gui_pack(g))

    # ---- text "/SC"
    tx = load("text.json")
    write("SC", text_pack(tx["extra_ids"], {int(k): v for k, v in tx["min_sizes"].items()}))
    keep = os.path.join(OUT, ".keep")
    if os.path.exists(keep):
        os.remove(keep)
    print("records %d, packs %s" % (nrec, {k: len(v) for k, v in packs.items()}))


# ---------------------------------------------------------------- S800x480
def java_ints(name):
    src = open(os.path.join(S800, name), encoding="utf-8").read()
    return {n: int(v) for n, v in re.findall(r"int\s+([A-Za-z_0-9]+)\s*=\s*(-?\d+)\s*;", src)}


def frame_labels(consts, names):
    """Sprite name -> {frame index: label} from the k_<NAME>_<LABEL> = index constants (the longest
    sprite name that prefixes a constant owns it; animation constants are left out)."""
    out = {n: {} for n in names}
    for c, v in sorted(consts.items()):
        for n in sorted(names, key=len, reverse=True):
            if c.startswith("k_" + n + "_"):
                lab = c[len(n) + 3:]
                if "ANIM" not in lab and not lab.endswith("_ANI"):
                    out[n].setdefault(v, lab)
                break
    return out


def labelled_sprite(spec, colour, name, labels, palettes):
    """A sprite from a sprites.json spec; frames the spec leaves out are labelled by the constants."""
    spec = dict(spec)
    spec["n"] = max([spec.get("n", 0)] + [i + 1 for i in labels])
    given = set(range(len(spec.get("frames", [])))) | {int(k) for k in spec.get("at", {})}
    frames = frames_from(spec, colour, name)
    for i, fr in enumerate(frames):
        if i not in given and i in labels:
            fr["label"] = labels[i]
    return sprite(frames, palettes=palettes)


def build_800():
    D = java_ints("DATA.java")
    SPR = java_ints("DEF_SPR.java")
    P = dict(re.findall(r'String\s+(PACK_[A-Z_]+)\s*=\s*"/([^"]+)"', open(os.path.join(S800, "DATA.java"), encoding="utf-8").read()))
    os.makedirs(OUT, exist_ok=True)
    spr = load("sprites.json")
    buildings = read_buildings(spr)
    by_id = {b["id"]: b for b in buildings}
    cats = ["HOUSING", "BUSINESS", "PUBLIC", "DECORATION", "LANDMARK", "FARM", "SUPERBUILDING"]  # category = TID - 2

    # ---- sprite packs: every entry each DATA group counts
    packs = {}
    names = {}  # (group, entry) of the DATA constants -> its name
    for n, v in D.items():
        g = n.split("_")[0]
        if g in ("TILESETS", "SPRITES", "GUISPRITES") + tuple(cats) and not n.endswith("_MAX"):
            names[(g, v)] = n[len(g) + 1:]
    gui_lab = frame_labels(java_ints("ASpriteGuiConstants.java"), [names[("GUISPRITES", i)] for i in range(52)])
    game_lab = frame_labels(java_ints("ASpriteGameConstants.java"), [names[("SPRITES", i)] for i in range(D["SPRITES_MAX"])])
    packs[P["PACK_TILESETS"]] = [labelled_sprite(spr["tilesets"][names[("TILESETS", i)]], "#A8C66C", "", {}, 1) for i in range(D["TILESETS_MAX"])]
    packs[P["PACK_SPRITES"]] = [labelled_sprite(spr["sprites"][names[("SPRITES", i)]], "#808080", names[("SPRITES", i)],
                                                game_lab[names[("SPRITES", i)]], 2) for i in range(D["SPRITES_MAX"])]
    gspec = expand(spr["gui"])
    guis = [labelled_sprite(gspec.get(i, {}), spr["gui_default_colour"], names[("GUISPRITES", i)], gui_lab[names[("GUISPRITES", i)]], 3)
            for i in range(52)]
    order = [5, 0, 1, 2, 3, 7, 6, 4]  # Gui.ui_category_index: icon = 52 + build-menu order (the DATA icon blocks)
    ui = sorted([b for b in buildings if b["ui"]], key=lambda b: (order.index(b["cat"]), b["sub"]))
    assert 52 + ui.index(by_id[100]) == D["GUISPRITES_ICON_BUSINESS_0"] and 52 + len(ui) == D["GUISPRITES_ICON_FRIENDS"]
    for b in ui:
        guis.append(sprite([{"x": 0, "y": 0, "w": 72, "h": 72, "colour": b["colour"], "label": b["label"]}] * 4, palettes=3))
    for lab in ("FRIENDS", "MINIGAME"):
        guis.append(sprite([{"x": 0, "y": 0, "w": 72, "h": 72, "colour": "#20A0A0", "label": lab}] * 4, palettes=3))
    assert len(guis) == D["GUISPRITES_MAX"]
    packs[P["PACK_GUISPRITES"]] = guis
    for c, cat in enumerate(cats):
        ents = []
        for i in range(D[cat + "_MAX"]):
            b = by_id.get(c * 100 + i, {"cat": c, "size": 1, "colour": spr["category_colours"][c], "label": names[(cat, i)]})
            ents.append(building_sprite(b, 96))
        packs[P["PACK_" + cat]] = ents

    # ---- sprite list "/10": record = SPR_ID_*
    records = {}
    for n, sid in SPR.items():
        if not n.startswith("SPR_ID_"):
            continue
        rest = n[7:]
        if rest.startswith("GUI_IMAGEITEM_"):
            rec = (P["PACK_GUISPRITES"], D["GUISPRITES_" + rest[14:]], 27)
        elif rest.startswith("N_TILESET_"):
            rec = (P["PACK_TILESETS"], D["TILESETS_" + rest[2:]], -1)
        elif rest == "N_DECORATION_0_SMALL":
            rec = (P["PACK_DECORATION"], D["DECORATION_DECORATION_0_SMALL"], -1)
        elif rest.startswith("N_"):
            rec = (P["PACK_SPRITES"], D["SPRITES_" + rest[2:]], -1)
        else:
            cat = rest.split("_")[0]
            rec = (P["PACK_" + cat], D[rest], SPR["TID_" + cat])
        records[sid] = rec
    nrec = SPR["MAX_PACKED_SPRITES"]
    assert sorted(records) == list(range(nrec))
    lst = struct.pack("<i", nrec)
    for i in range(nrec):
        p, e, t = records[i]
        lst += struct.pack("<ii", 0, e) + struct.pack("<b", len(p)) + p.encode() + struct.pack("<b", len(p)) + p.encode() + struct.pack("<i", t)
    write(P["PACK_SPRITELISTBIN"], pack([lst]))
    for pname, ents in packs.items():
        write(pname, pack(ents))

    # ---- fonts "/2" (FONT_*: fonts 0..5, char maps 6..11), "/3" "/4" (Thai, Vietnamese char maps), bmf_m, bmf_l
    fs = font_sprites(spr["fonts"])
    cmap = array_entry(1, list(range(32, 127)))
    write(P["PACK_FONT"], pack(fs + [cmap] * len(fs)))
    write(P["PACK_FONT_TH"], pack([cmap] * D["FONT_TH_MAX"]))
    write(P["PACK_FONT_VI"], pack([cmap] * D["FONT_VI_MAX"]))
    write("bmf_m", fs[D["FONT_FONT_MID"]])
    write("bmf_l", fs[D["FONT_FONT_BIG"]])

    # ---- MIME "/0", math "/1" (MATH_COS: cos of 256 steps << 8; MATH_SQRT: sqrt(i) << 8), sounds "/5"
    write(P["PACK_MIME_TYPE"], pack([b"audio/x-wav"]))
    write(P["PACK_MATH"], pack([array_entry(1, [round(256 * math.cos(2 * math.pi * i / 256)) for i in range(256)]),
                                array_entry(2, [round(256 * math.sqrt(i)) for i in range(256)])]))
    snd = load("sounds.json")
    assert len(snd["tones"]) == D["SOUND_MAX"]
    write(P["PACK_SOUND"], pack([b"\x00" + tone(f, ms) for f, ms in snd["tones"]]))

    # ---- ODS "/9", maps "/6", levels "/7"
    lv = load("world.json")
    write(P["PACK_ODSDATA"], ods_pack(buildings, lv))
    h0, d0 = make_map(lv["map"], 240)
    write(P["PACK_MAPS"], pack([d0, h0] * (D["MAPS_MAX"] // 2)))
    # own city (and the test-mine level): iso origin y 240; friend cities -48 (StructureManager constructor)
    write(P["PACK_LEVELS"], pack([level_entry(lv["levels"].get(str(i), lv["levels"]["friend"]), lv["map"],
                                              240 if i in (D["LEVELS_MYCITY"], D["LEVELS_TESTMYCITY"]) else -48) for i in range(D["LEVELS_MAX"])]))

    # ---- GUI "/8"
    g = load("gui.json")
    assert g["count"] == D["GUI_MAX"]
    write(P["PACK_GUI"], gui_pack(g))

    # ---- text: one pack per language, TEXT_MAX tables each
    tx = load("text.json")
    text = text_pack(tx["extra_ids"], {int(k): v for k, v in tx["min_sizes"].items()})
    assert entry_count(text) == D["TEXT_MAX"]
    for n in ("PACK_TEXT", "PACK_TEXT_IT", "PACK_TEXT_ES", "PACK_TEXT_BR", "PACK_TEXT_FR", "PACK_TEXT_DE", "PACK_TEXT_SC"):
        write(P[n], text)

    # ---- PayUMPSMS: IAP_profiles (one line of 19 ';'-ended fields), IAP_texts (lines of language;message1;message2;)
    for n in ("IAP_profiles", "IAP_texts"):
        with open(os.path.join(SRC, n), "rb") as f:
            write(n, f.read())
    print("800x480: records %d, packs %s" % (nrec, {k: len(v) for k, v in packs.items()}))


def entry_count(data):
    return struct.unpack_from("<H", data)[0]


if __name__ == "__main__":
    for module in sys.argv[1:] or ["480x320", "800x480"]:
        SRC = os.path.join(ROOT, "data", module)
        OUT = os.path.join(ROOT, "src", "main", "assets", module)
        {"480x320": main, "800x480": build_800}[module]()
